/*
 * Lets the user choose one or more squads for the character passed in the intent. Loader 100 loads
 * every squad into a checkbox list, each tap toggles the box and adds or removes that squad in the
 * selected list, and the button then adds the character's points to each selected squad and
 * records the character in that squad before closing the screen.
 */
package it.ixdador.swmmanager.activities.home;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.adapter.SquadsAdapter;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.data.SWMContract;
import it.ixdador.swmmanager.data.Squad;

import java.util.ArrayList;
import java.util.List;

public class SquadSelectionActivity
        extends BaseNavActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, SquadsAdapter.OnSquadClickListener {
    public Context context;
    private SquadsAdapter adapter = null;
    /**
     * Squads in the order they were checked; unchecking removes the squad again, so a squad is
     * added at most once per check.
     */
    private List<Squad> squads = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_squad_selection);
        setupToolbar(true, R.id.toolbar_squad_selection)
                .setNavigationIcon(R.drawable.ic_clear_24px);

        context = SquadSelectionActivity.this;
        new DatabaseHelper(context);

        // set recyclerview
        setupRecyclerView();

        // set button to add selected squads
        Button btnSquadSelection = findViewById(R.id.btn_squad_selection);
        btnSquadSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get the character passed by the caller
                Intent callerIntent = getIntent();
                // The character must be present under "character_obj"; it is read only when the
                // button is pressed.
                PacksetCharacter character =
                        (PacksetCharacter) callerIntent.getSerializableExtra(
                                "character_obj");

                // loop thru selected squads
                for (Squad squad: squads) {
                    // update the squad points of each squad selected
                    squad.setPoints(squad.getPoints() + character.getPoints());
                    DatabaseHelper.updateSquad(context, squad);

                    // update or insert the quantity of the selected character
                    int quantity = DatabaseHelper.getCharacterQuantity(
                            context,
                            character.getPacksetTag(),
                            character.getIndex(),
                            squad.getId());

                    // With no existing row the character is inserted with quantity 1 (0 + 1);
                    // otherwise the existing row is passed to replaceSquadCharacter.
                    if (quantity <= 0) {
                        DatabaseHelper.insertSquadCharacter(context,
                                character.getPacksetTag(),
                                character.getIndex(),
                                squad.getId(),
                                quantity + 1);
                    } else {
                        DatabaseHelper.replaceSquadCharacter(context,
                                character.getPacksetTag(),
                                character.getIndex(),
                                squad.getId());
                    }
                }

                // notify the user that the character was added
                if (squads != null && squads.size() != 0) {
                    Toast.makeText(context, character.getName() + " " +
                                    getString(R.string.toast_item_added),
                            Toast.LENGTH_SHORT).show();
                }

                squads.clear();
                finish();
            }
        });

        // Loader id 100 must match the only case handled in onCreateLoader(); any other id throws.
        getSupportLoaderManager().initLoader(100, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No selection or sort order is given, so every squad row is loaded.
        switch (id) {
            case 100:
                Uri squadUri = SWMContract.Squads.CONTENT_URI;
                return new CursorLoader(context,
                        squadUri,
                        SWMContract.Squads.COLUMNS,
                        null,
                        null,
                        null);
            default:
                throw new RuntimeException("LoaderImpl Not Implemented: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Requires the adapter to exist, which holds because setupRecyclerView() runs before the
        // loader is started.
        adapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    @Override
    public void onItemClick(View view, Squad squad, int position, CheckBox squadsCheckbox) {
        // add/remove squads (checked/unchecked) to the list of selected squads
        squadsCheckbox.setChecked(!squadsCheckbox.isChecked());
        if (squadsCheckbox.isChecked()) {
            squads.add(squad);
        } else {
            squads.remove(squad);
        }
    }

    public void setupRecyclerView() {
        adapter = new SquadsAdapter(Boolean.TRUE, this);

        RecyclerView recyclerView =
                findViewById(R.id.rv_squad_selection);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
