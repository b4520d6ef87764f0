/*
 * Lists the saved squads and lets the user add, edit or delete them. onCreate builds a
 * RecyclerView backed by SquadsAdapter, then starts loader 100, whose CursorLoader queries the
 * squads content URI. Each finished cursor is swapped into the adapter, and the adapter is emptied
 * on reset. The floating button opens SquadActivity in 'new' mode. Tapping a squad shows a dialog
 * that either opens SquadActivity in 'edit' mode with the squad attached or deletes it through
 * DatabaseHelper.
 */
package it.ixdador.swmmanager.activities.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.adapter.SquadsAdapter;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.SWMContract;
import it.ixdador.swmmanager.data.Squad;
import it.ixdador.swmmanager.faction.DialogFactory;

public class BuilderActivity extends BaseNavActivity implements LoaderManager.LoaderCallbacks<Cursor>, SquadsAdapter.OnSquadClickListener {
    /**
     * Set to this activity in onCreate, and read by setupRecyclerView and by the dialog listeners.
     */
    public Context context;

    private SquadsAdapter adapter = null;

    /**
     * Creates the adapter with false as its first argument and this activity as the click
     * listener. The fixed-size flag tells RecyclerView that adapter changes do not alter its own
     * size.
     */
    public void setupRecyclerView() {
        this.adapter = new SquadsAdapter(false, this);

        RecyclerView squadRecyclerView = findViewById(R.id.rv_builder);
        squadRecyclerView.setAdapter(adapter);
        squadRecyclerView.setHasFixedSize(true);
        squadRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                        context
                )
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_builder);
        setupNestedToolbar(true, R.id.app_bar_layout_builder, R.id.model_tb);

        // This must be assigned before setupRecyclerView, which passes this field to
        // LinearLayoutManager; in the reverse order the layout manager would get null.
        this.context = this;
        new DatabaseHelper(this.context);

        this.setupRecyclerView();

        FloatingActionButton fab = findViewById(R.id.fab_add_squad);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SquadActivity.class);
                intent.putExtra("squad_action_type", "new");
                startActivity(intent);
            }
        });

        // Id 100 must match the case in onCreateLoader, because any other id throws there.
        // initLoader reuses an existing loader with this id instead of creating a new one.
        getSupportLoaderManager().initLoader(100, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 100: {
                // Returns a new CursorLoader
                return new CursorLoader(
                        this.context, // Parent activity context
                        SWMContract.Squads.CONTENT_URI,        // Table to query
                        SWMContract.Squads.COLUMNS,     // Projection to return
                        null,            // No selection clause
                        null,            // No selection arguments
                        null             // Default sort order
                );
            }
            default:
                // An invalid id was passed in
                throw new RuntimeException("LoaderImpl Not Implemented: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> ldr, Cursor data) {
        // The asynchronous load is complete and the data is now available for use: associate the queried Cursor
        // with the adapter.
        this.adapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> ldr) {
        // The incoming CursorLoader's data is no longer valid: remove the reference to it from the adapter.
        this.adapter.changeCursor(null);
    }

    /**
     * selSquad is final because both button listeners capture it.
     */
    @Override
    public void onItemClick(View view, final Squad selSquad, int position, CheckBox checkBoxView) {
        // Create AlertDialog and show it.
        AlertDialog.Builder alert = DialogFactory.createInfoDialog(
                this.context,
                getString(R.string.dialog_choose_action_title),
                getString(R.string.dialog_choose_action_message_for) + " '" + selSquad.getName() + "'");

        alert.setPositiveButton(getString(R.string.dialog_action_edit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, SquadActivity.class);
                // The edit path sends the squad under 'squad_obj' with action 'edit'. The floating
                // button sends only the action 'new', without a squad.
                intent.putExtra("squad_obj", selSquad);
                intent.putExtra("squad_action_type", "edit");
                startActivity(intent);
            }
        });

        alert.setNegativeButton(getString(R.string.dialog_action_delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes by id only and does not touch the adapter here. The list shows the
                // change only when the loader delivers a new cursor.
                DatabaseHelper.deleteSquad(context, selSquad.getId());
            }
        });

        alert.show();
    }
}
