/*
 * Shows one squad's editor: a name field, a faction spinner, the point total and the squad's
 * characters, and saves it as a new or edited squad. When the intent carries a Squad, loader 200
 * queries its squad-character rows and feeds the cursor to SquadCharactersAdapter. Tapping a row
 * stores the character, its row id and its quantity in fields that the image dialog's two FABs
 * later read to remove or add one copy, updating both the squad points and the row through
 * DatabaseHelper. The floating menu starts a PdfExportTask on the adapter's cursor, and its start
 * and finish callbacks show and dismiss a progress dialog.
 */
package it.ixdador.swmmanager.activities.drawer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseNavActivity;
import app.fab.gallery.FabListProvider;
import app.fab.gallery.ImageDialogFactory;
import app.fab.gallery.ImageViewerDialog;
import app.fab.menu.FabMenuHelper;
import app.fab.menu.FabMenuProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.activities.home.PacksetCharactersActivity;
import it.ixdador.swmmanager.adapter.SquadCharactersAdapter;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.data.Packset;
import it.ixdador.swmmanager.data.SWMContract;
import it.ixdador.swmmanager.data.Squad;
import it.ixdador.swmmanager.faction.DialogFactory;
import it.ixdador.swmmanager.faction.PacksetFactions;
import it.ixdador.swmmanager.faction.PermissionUtils;
import it.ixdador.swmmanager.task.PdfExportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SquadActivity extends BaseNavActivity implements
        LoaderManager.LoaderCallbacks<Cursor>,
        SquadCharactersAdapter.OnSquadCharacterClickListener,
        FabMenuProvider,
        ImageViewerDialog.DialogListener,
        FabListProvider,
        PdfExportTask.Callback {

    private static final String TAG = SquadActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate before anything uses it; the PDF dialog casts it to
     * PdfExportTask.Callback, which works only because it is this activity.
     */
    public Context context;
    /**
     * Null until initRecyclerView runs in onCreate; the loader callbacks and the PDF code read its
     * cursor and item count, so they rely on that order.
     */
    private SquadCharactersAdapter adapter = null;
    private TextView squadPointsTv;

    /**
     * Created in onPdfCreationStarted and dismissed in onPdfCreated, so the task must report its
     * start before its finish.
     */
    private AlertDialog pdfCreationProgressDialog;

    /**
     * Set by onItemClick and read by onFabItemClick; the image dialog is opened from a row click,
     * so these hold the row whose dialog is showing.
     */
    private PacksetCharacter characterClicked;
    private long squadChrId;
    /**
     * Local copy of the row's quantity: onFabItemClick changes it and writes it back, and the next
     * row click replaces it with the adapter's value.
     */
    private int squadChrQuantity;

    private Squad currentSquad;
    private String pdfFile;

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the old cursor so the adapter stops reading rows the loader is releasing.
        adapter.changeCursor(null);
    }

    @Override
    public List<FloatingActionButton> getFabs() {
        // Order matters: onFabItemClick treats index 0 as remove and index 1 as add, the same
        // order the two buttons are appended here.
        List<FloatingActionButton> fab_list = new ArrayList<>();

        FloatingActionButton fab_remove_character = ImageDialogFactory.createFab(
                context,
                R.drawable.ic_character_remove,
                Color.WHITE,
                R.color.colorPrimary);

        FloatingActionButton fab_add_character = ImageDialogFactory.createFab(
                context,
                R.drawable.ic_character_add,
                Color.WHITE,
                R.color.colorPrimary);

        fab_list.add(fab_remove_character);
        fab_list.add(fab_add_character);

        return fab_list;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Each finished query of loader 200 replaces the adapter's cursor.
        adapter.changeCursor(data);
    }


    public void initRecyclerView() {
        // The activity is passed as the click listener, so row taps arrive in onItemClick.
        adapter = new SquadCharactersAdapter(context, this);
        RecyclerView rv = findViewById(R.id.rv_squad);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Launches a dialog to let the user to choose a name for the pdf file; then calls AsyncTask to create the pdf.
     */
    void showPdfCreationDialog() {

        // A one-element array lets the anonymous input callback store the name, since a captured
        // local must be effectively final; the whole array is later passed as the task's varargs
        // parameters.
        final String[] pdf_name = new String[1];
        MaterialDialog.Builder dialog = DialogFactory.createConfirmDialog(context,
                getString(R.string.dialog_pdf_creation_title),
                getString(R.string.dialog_pdf_creation_message),
                getString(R.string.dialog_pdf_creation_positive_btn),
                getString(R.string.dialog_pdf_creation_negative_btn)
        );

        // The same asset font is applied to both typeface slots of the dialog.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/starwars.ttf");
        dialog.typeface(typeface, typeface);
        dialog.input(
                getString(R.string.dialog_pdf_creation_ed_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        pdf_name[0] = String.valueOf(input);
                    }
                });
        // onPositive runs before a plain input callback, so the name is stored as it is typed.
        dialog.alwaysCallInputCallback();

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Exports the adapter's current cursor, so the PDF reflects the rows as last
                // loaded.
                new PdfExportTask(context, 1, adapter.getCursor(), (PdfExportTask.Callback) context).execute(pdf_name);
            }
        });

        dialog.show();
    }

    /**
     * Called by the asyncTask when the pdf has been created
     */
    @Override
    public void onPdfCreated(String pdf_path) {
        // A null path signals failure: success shows a long toast with the path, failure a short
        // one.
        Toast toast = (pdf_path != null) ?
                Toast.makeText(context, getString(R.string.toast_pdf_creation_success) + ": " + pdf_path, Toast.LENGTH_LONG) :
                Toast.makeText(context, getString(R.string.toast_pdf_creation_failed), Toast.LENGTH_SHORT);
        toast.show();

        // Runs even when the dialog was never shown for an empty list, since onPdfCreationStarted
        // creates it in every case.
        pdfCreationProgressDialog.dismiss();
    }

    @Override
    public void onPhotoClick(View v, ImageViewerDialog imageViewerDialog) {
        // Tapping the photo only closes the viewer.
        imageViewerDialog.dismiss();
    }

    @Override
    public FloatingActionMenu getMenu() {
        // Two mini buttons are appended, PDF first and add second, which the index-based listeners
        // below depend on.
        FloatingActionMenu fabMenu = findViewById(R.id.fab_menu_squad);
        fabMenu.addMenuButton(FabMenuHelper.createMenuButton(context, com.github.clans.fab.FloatingActionButton.SIZE_MINI,
                R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.drawable.ic_pdf_file));
        fabMenu.addMenuButton(FabMenuHelper.createMenuButton(context, com.github.clans.fab.FloatingActionButton.SIZE_MINI,
                R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.drawable.ic_add_16px));

        // 1 - PDF Creation
        fabMenu.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without write-storage permission nothing opens here; a later grant opens the
                // dialog from onRequestPermissionsResult.
                if (PermissionUtils.hasWriteStoragePermission(context))
                    showPdfCreationDialog();
            }
        });

        // 2 - Add Character to Squad
        fabMenu.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), PacksetCharactersActivity.class);
                // Opens the all-collection character list with a placeholder Packset and
                // activity_type 2, the same pair MainActivity sends from its drawer.
                Packset tempPackset = new Packset(getString(R.string.nd_action_all_collection), "", 0, "");
                mIntent.putExtra("packset_obj", tempPackset);
                mIntent.putExtra("activity_type", 2);
                startActivity(mIntent);
            }
        });

        return fabMenu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad);

        super.setupToolbar(true, R.id.toolbar_squad)
                .setNavigationIcon(R.drawable.ic_clear_24px);

        // Must be set before initRecyclerView and the views below, all of which take context.
        context = SquadActivity.this;
        new DatabaseHelper(context);
        initRecyclerView();

        MaterialSpinner spinner = findViewById(R.id.spinner_squad_faction);
        spinner.setItems(PacksetFactions.allFactions);
        // The listener does nothing; the chosen faction is read from the spinner text when saving.
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            }
        });

        final EditText nameEditText = findViewById(R.id.et_squad_name);
        final TextInputLayout nameEditTextInputLayout = findViewById(R.id.til_squad_name);

        // A null squad_obj means a new squad: no loader is started and the list stays empty.
        currentSquad = (Squad) getIntent().getSerializableExtra("squad_obj");
        squadPointsTv = findViewById(R.id.tv_squad_points);
        if (currentSquad != null) {

            nameEditTextInputLayout.setFocusableInTouchMode(true);
            nameEditText.setText(currentSquad.getName());
            spinner.setText(currentSquad.getFactionName());
            squadPointsTv.setText(String.valueOf(currentSquad.getPoints()));
            // Id 200 must match the only case in onCreateLoader, whose query needs the non-null
            // currentSquad.
            getSupportLoaderManager().initLoader(200, null, this);

        } else {

            nameEditTextInputLayout.setFocusableInTouchMode(false);
        }

        Button saveBtn = findViewById(R.id.btn_squad);
        saveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The action comes from the intent, not from whether squad_obj was present: "edit"
                // updates the loaded squad with the typed name and faction, and "new" inserts a
                // fresh Squad.
                String squadActionType = getIntent().getStringExtra("squad_action_type");
                switch (squadActionType) {
                    case "edit":
                        currentSquad.setName(String.valueOf(nameEditText.getText()));
                        currentSquad.setFactionName(String.valueOf(spinner.getText()));

                        DatabaseHelper.updateSquad(context, currentSquad);
                        break;
                    case "new":
                        String squadName = String.valueOf(nameEditText.getText());
                        String factionName = String.valueOf(spinner.getText());
                        Squad squad = new Squad(0L, squadName, 0, factionName, 200);

                        DatabaseHelper.insertSquad(context, squad);
                        break;
                }

                // Runs for any action string, so an unmatched value closes the screen without
                // saving.
                finish();
            }
        });

        FabMenuHelper fabMenuHelper = new FabMenuHelper(this);
        fabMenuHelper.getMenu();
    }

    // Permissions are handled in the Callback of the request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 701 is the only request code handled; a grant opens the PDF name dialog that the
            // menu click skipped while permission was missing.
            case 701: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPdfCreationDialog();
                }
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 200:
                // Binds the squad id to "squad_id=?", so only this squad's character rows load.
                final String[] SQUADS_SELECTION = {
                        String.valueOf(currentSquad.getId())
                };
                return new CursorLoader(context,
                        SWMContract.SquadCharacters.CONTENT_URI,
                        SWMContract.SquadCharacters.COLUMNS,
                        "squad_id=?",
                        SQUADS_SELECTION,
                        null
                );
            default:
                // Any other loader id throws.
                throw new RuntimeException("LoaderImpl Not Implemented: " + id);
        }
    }

    @Override
    public void onFabItemClick(View v, int index, ImageViewerDialog imageViewerDialog) {
        switch (index) {
            case 0: {
                // Squad points management
                int squadPoints = currentSquad.getPoints() - characterClicked.getPoints();
                if (squadPoints < 0)
                    squadPoints = 0;
                currentSquad.setPoints(squadPoints);

                DatabaseHelper.updateSquad(context, currentSquad);

                // Decrease quantity or remove character from squad
                squadChrQuantity--;
                if (squadChrQuantity <= 0)
                    DatabaseHelper.deleteSquadCharacterById(context, squadChrId);
                else
                    DatabaseHelper.updateSquadCharacter(context, squadChrId, characterClicked.getPacksetTag(), characterClicked.getIndex(),
                            currentSquad.getId(), squadChrQuantity);

                // Closing the dialog means the next change needs a fresh row click, which reloads
                // the three fields.
                imageViewerDialog.dismiss();
                squadPointsTv.setText(String.valueOf(currentSquad.getPoints()));

                Toast.makeText(context, characterClicked.getName() + " " + getString(R.string.toast_item_removed),
                        Toast.LENGTH_SHORT).show();
                break;
            }

            case 1: {
                // Squad points management
                currentSquad.setPoints(currentSquad.getPoints() + characterClicked.getPoints());
                DatabaseHelper.updateSquad(context, currentSquad);

                // Increase quantity
                squadChrQuantity++;
                DatabaseHelper.updateSquadCharacter(context, squadChrId, characterClicked.getPacksetTag(), characterClicked.getIndex(),
                        currentSquad.getId(), squadChrQuantity);

                imageViewerDialog.dismiss();
                squadPointsTv.setText(String.valueOf(currentSquad.getPoints()));
                Toast.makeText(context, characterClicked.getName() + " " + getString(R.string.toast_item_added),
                        Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public void onItemClick(View v, PacksetCharacter packsetCharacter, long squadChrId, int squadChrQuantity, int position) {
        // Stored before the null check, so onFabItemClick reads the values of this click.
        this.characterClicked = packsetCharacter;
        this.squadChrId = squadChrId;
        this.squadChrQuantity = squadChrQuantity;

        if (packsetCharacter != null) {
            // Looks first for the JPEG at files/swmapp/packsets/<tag>/<tag><index>.jpg; for
            // example, tag X and index 5 give X/X5.jpg.
            String imagePath = String.valueOf(context.getFilesDir()) + File.separator + "swmapp/packsets" +
                    File.separator + characterClicked.getPacksetTag() + File.separator + characterClicked.getPacksetTag() +
                    characterClicked.getIndex() + ".jpg";

            String imagePathWebP = String.valueOf(context.getFilesDir()) + File.separator + "swmapp/packsets/webp" +
                    File.separator + characterClicked.getPacksetTag() + File.separator + characterClicked.getPacksetTag() +
                    characterClicked.getIndex() + ".webp";

            File ff = new File(imagePath);
            // Falls back to the WebP path under swmapp/packsets/webp without checking that it
            // exists.
            if (!ff.exists())
                imagePath = imagePathWebP;

            ImageViewerDialog imageViewerDialog = new ImageDialogFactory(this).createDialog(context, imagePath, this);
            imageViewerDialog.show();
        }
    }

    // Shows the progress dialog while the pdf is being created
    @Override
    public void onPdfCreationStarted() {
        pdfCreationProgressDialog = DialogFactory.createSpinnerDialog(context,
                getString(R.string.progress_dialog_pdf_creation_message),
                true,
                true);

        // The dialog is created on every call but shown only when the list has rows.
        if (adapter.getItemCount() != 0) pdfCreationProgressDialog.show();
    }
}
