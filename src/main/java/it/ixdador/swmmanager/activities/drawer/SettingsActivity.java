/*
 * Shows one switch tied to the boolean preference "pref_key_sw_enable_tab_color" in the app's
 * default shared preferences. The switch starts from the stored value, and each click writes the
 * switch's new state back.
 */
package it.ixdador.swmmanager.activities.drawer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;

import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.R;

/**
 * Activity used to change app settings.
 */

public class SettingsActivity extends BaseNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // set custom toolbar with title and back button
        setupNestedToolbar(true, R.id.app_bar_layout_settings, R.id.model_tb);

        // get view elements
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A key that was never written reads as false, so tab colouring starts off.
        boolean enabledTabColor = sharedPreferences.getBoolean("pref_key_sw_enable_tab_color", false);
        View sw = findViewById(R.id.lt_sw_color_tabs_settings);
        final Switch colorSwitch = sw.findViewById(R.id.model_sw);
        // Inside the anonymous listener below, `this` is the listener, so the activity is captured
        // here to read the preferences.
        final Activity activity = this;

        colorSwitch.setChecked(enabledTabColor);
        // A click listener runs after the switch has toggled, so isChecked already holds the state
        // the user just chose. The setChecked call above runs before this listener is attached.
        colorSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get the shared preferences
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("pref_key_sw_enable_tab_color", colorSwitch.isChecked());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the click handler does not block.
                editor.apply();
            }
        });
    }
}
