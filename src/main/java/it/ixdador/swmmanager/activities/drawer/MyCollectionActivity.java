package it.ixdador.swmmanager.activities.drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.activities.home.PacksetCharactersActivity;
import it.ixdador.swmmanager.adapter.MyCollectionAdapter;
import it.ixdador.swmmanager.data.Packset;
import it.ixdador.swmmanager.faction.PacksetFactions;

import java.util.List;

/**
 * Activity used to display complete packsets list.
 */
public class MyCollectionActivity extends BaseNavActivity implements MyCollectionAdapter.OnMyCollectionItemClickListener {

    public Context context;
    private List<Packset> packsets;

    /**
     * Set recycler view and load packsets.
     */
    public void setupPacksetList() {
        // setup recycler view and adapter
        MyCollectionAdapter adapter = new MyCollectionAdapter(context, packsets, this);
        // A synthetic "*" entry is put at position 0, in front of the real packsets.
        adapter.addPackset(
                new Packset(
                        getString(R.string.title_activity_my_collection),
                        "*",
                        R.drawable.ic_sw_mini_manager_logo_128x128,
                        ""
                ), 0);
        RecyclerView rv = findViewById(R.id.rv_my_collection);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * OnItemClick event handler.
     *
     * @param v clicked view.
     * @param ps selected packset.
     * @param pos selected position.
     */
    @Override
    public void onItemClick(View v, Packset ps, int pos) {
        // call activity for showing packset character cards
        Intent i = new Intent(getApplicationContext(), PacksetCharactersActivity.class);
        i.putExtra("packset_obj", ps);
        // activity_type 1 tells PacksetCharactersActivity how this screen opened it.
        i.putExtra("activity_type", 1);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);

        // set custom toolbar with title and back button
        setupNestedToolbar(true, R.id.app_bar_layout_my_collection, R.id.model_tb);

        // context must be set before setupPacksetList, because the adapter and the layout manager
        // are built with it.
        context = this;
        // load packsets and call method to init adapter and recycler view
        packsets = PacksetFactions.getPacksets(this, true);
        setupPacksetList();
    }
}
