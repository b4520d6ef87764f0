/*
 * Shows the disclaimer layout under a nested toolbar, using the disclaimer app bar and the shared
 * model_tb toolbar id; it keeps no state.
 */
package it.ixdador.swmmanager.activities.drawer;

import android.os.Bundle;

import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.R;

public class DisclaimerActivity extends BaseNavActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        setupNestedToolbar(true, R.id.app_bar_layout_disclaimer, R.id.model_tb);
    }
}
