/*
 * Robolectric tests of building squads, together with static helpers that PdfJobsTest also uses.
 * The helpers store the sample packset's characters, unpack its pictures from a zip into the app's
 * files, add squads, dump table rows as strings and wait for list rows to be laid out. The builder
 * test creates, edits and deletes squads through the drawer's builder screen. The other two tests
 * add a character to the ticked squads from its card, and add and remove copies on the squad
 * screen. Both check that the squad's points and the squad-character rows follow each step.
 */
package it.ixdador.swmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static it.ixdador.swmmanager.TestSupport.fromDrawer;
import static it.ixdador.swmmanager.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.fab.gallery.ImageViewerDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.jaredrummler.materialspinner.MaterialSpinner;

import it.ixdador.swmmanager.activities.drawer.BuilderActivity;
import it.ixdador.swmmanager.activities.drawer.SquadActivity;
import it.ixdador.swmmanager.activities.home.MainActivity;
import it.ixdador.swmmanager.activities.home.PacksetCharactersActivity;
import it.ixdador.swmmanager.activities.home.SquadSelectionActivity;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.data.SWMContract;
import it.ixdador.swmmanager.data.Squad;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SquadJobsTest {
    /**
     * Each row is character index, faction, name and points, all parsed by samplePackset; Scout
     * Alpha is worth 12 points and Dune Smuggler 15.
     */
    static final String[][] RS = {{"1", "rebels", "Scout Alpha", "12"}, {"2", "empire", "Patrol Trooper", "8"},
            {"3", "fringe", "Dune Smuggler", "15"}, {"4", "rebels", "Signal Officer", "6"}};

    /** Puts the sample packset's characters in the database and its pictures where the app reads them. */
    static void samplePackset() throws Exception {
        for (String[] c : RS)
            DatabaseHelper.insertCharacter(RuntimeEnvironment.getApplication(), new PacksetCharacter(0, "rs",
                    Integer.parseInt(c[0]), c[1], c[2], Integer.parseInt(c[3]), false, 0));
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "swmapp/packsets/webp");
        // The path is relative to the directory the tests run from; each entry keeps its own name
        // under webp, which is where PdfJobsTest finds rs/rs3.webp.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream("stubs/filehost/files/packsets/RS.zip"))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(dir, e.getName());
                if (e.isDirectory()) f.mkdirs();
                else Files.copy(zip, f.toPath());
            }
        }
    }

    static void squad(String name, int points) {
        // Squads get ids 1, 2, 3… in the order they are added; the dumps show faction rebels and
        // 200 max points.
        DatabaseHelper.insertSquad(RuntimeEnvironment.getApplication(), new Squad(0, name, points, "rebels", 200));
    }

    /** The rows of a table, columns joined with '/', rows with ';'. */
    static String dump(Uri uri, String... cols) {
        StringBuilder sb = new StringBuilder();
        // Sorting by _id keeps the dump in insertion order; for example, the columns squad_name
        // and squad_points give "Alpha/20;".
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, cols, null, null, "_id")) {
            while (c.moveToNext()) {
                for (int i = 0; i < cols.length; i++) sb.append(i == 0 ? "" : "/").append(c.getString(i));
                sb.append(';');
            }
        }
        return sb.toString();
    }

    /** The item view at a position of a list, once it is laid out. */
    static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // Fails the test if the row is not laid out within waitFor's 1000 rounds.
        assertTrue(TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String texts(Activity a, int listId, int pos) {
        return TestSupport.texts(row(a, listId, pos));
    }

    static AlertDialog tapSquad(BuilderActivity builder, int pos) {
        // The dialog's positive button edits the squad and its negative button deletes it, as the
        // tests below use them.
        row(builder, R.id.rv_builder, pos).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Drawer → Builder → tap the squad → Edit. */
    static SquadActivity editSquad(int pos) {
        BuilderActivity builder = fromDrawer(R.id.nav_builder, BuilderActivity.class);
        tapSquad(builder, pos).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return next(builder, SquadActivity.class);
    }

    /** Shows the image dialog's buttons (once the picture has loaded) and presses one. */
    static void pressFab(int index) {
        ImageViewerDialog dialog = (ImageViewerDialog) ShadowDialog.getLatestDialog();
        RecyclerView fabs = dialog.findViewById(R.id.rv_fab_list);
        // Waits until the picture has loaded and the buttons are listed; on a character card,
        // index 2 opens the squad selection, while on the squad screen 1 adds a copy and 0 removes
        // one.
        assertTrue(TestSupport.waitFor(() -> fabs.getAdapter().getItemCount() > 0
                && fabs.findViewHolderForAdapterPosition(index) != null));
        fabs.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    @Test
    public void builderCreatesEditsAndDeletesSquads() {
        squad("Vanguard", 30);
        // Two copies of rs character 1 in squad 1; deleting the squad must also remove this row.
        DatabaseHelper.insertSquadCharacter(RuntimeEnvironment.getApplication(), "rs", 1, 1, 2);
        BuilderActivity builder = fromDrawer(R.id.nav_builder, BuilderActivity.class);
        assertEquals("Vanguard|30|", texts(builder, R.id.rv_builder, 0));
        ImageView logo = row(builder, R.id.rv_builder, 0).findViewById(R.id.model_squad_faction_image);
        // The faction logo is loaded after the row appears.
        assertTrue(TestSupport.waitFor(() -> logo.getDrawable() != null));

        builder.findViewById(R.id.fab_add_squad).performClick();
        SquadActivity created = next(builder, SquadActivity.class);
        MaterialSpinner spinner = created.findViewById(R.id.spinner_squad_faction);
        // Ten factions in the spinner; index 5 stores "new republic" and index 1 "sith", as the
        // dumps below show.
        assertEquals(10, spinner.getItems().size());
        spinner.setSelectedIndex(5);
        ((EditText) created.findViewById(R.id.et_squad_name)).setText("Rearguard");
        created.findViewById(R.id.btn_squad).performClick();
        assertTrue(created.isFinishing());
        // The new squad starts at 0 points, with the chosen faction and 200 max points.
        assertEquals("Vanguard/30/rebels/200;Rearguard/0/new republic/200;", dump(SWMContract.Squads.CONTENT_URI,
                "squad_name", "squad_points", "squad_faction", "squad_max_points"));
        assertEquals("Rearguard|0|", texts(builder, R.id.rv_builder, 1));

        tapSquad(builder, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SquadActivity edited = next(builder, SquadActivity.class);
        EditText name = edited.findViewById(R.id.et_squad_name);
        MaterialSpinner faction = edited.findViewById(R.id.spinner_squad_faction);
        assertEquals("Rearguard", name.getText().toString());
        assertEquals("new republic", faction.getText().toString());
        name.setText("Rear Guard");
        faction.setSelectedIndex(1);
        edited.findViewById(R.id.btn_squad).performClick();
        // Editing updates the same row: there are still two squads in the same order.
        assertEquals("Vanguard/rebels;Rear Guard/sith;", dump(SWMContract.Squads.CONTENT_URI, "squad_name", "squad_faction"));

        // The negative button deletes Vanguard; idle lets the delete run before the tables are
        // read.
        tapSquad(builder, 0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals("Rear Guard;", dump(SWMContract.Squads.CONTENT_URI, "squad_name"));
        assertEquals("", dump(SWMContract.SquadCharacters.CONTENT_URI, "squad_id"));
        RecyclerView list = builder.findViewById(R.id.rv_builder);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Rear Guard|0|", texts(builder, R.id.rv_builder, 0));

        // 100 is the builder's loader id.
        builder.getSupportLoaderManager().destroyLoader(100); // once its loader is gone, the list empties
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() == 0));
    }

    @Test
    public void characterCardAddsTheCharacterToTheTickedSquads() throws Exception {
        samplePackset();
        squad("Alpha", 20);
        squad("Beta", 0);
        squad("Gamma", 5);
        DatabaseHelper.insertSquadCharacter(RuntimeEnvironment.getApplication(), "rs", 1, 1, 2);
        // Squad 1 (Alpha) gets character 1 twice, with quantities 2 and 1.
        DatabaseHelper.insertSquadCharacter(RuntimeEnvironment.getApplication(), "rs", 1, 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gv_main);
        // Builds the first packset cell and taps it to open that packset's characters.
        grid.getAdapter().getView(0, null, grid).performClick();
        PacksetCharactersActivity packset = next(main, PacksetCharactersActivity.class);
        View character = row(packset, R.id.model_rv, 0);
        assertTrue(TestSupport.texts(character).contains("Scout Alpha"));
        character.performClick();
        pressFab(2);
        // peek keeps the intent so it can be reused below, while next then consumes it.
        Intent toSelection = shadowOf(packset).peekNextStartedActivity();
        SquadSelectionActivity selection = next(packset, SquadSelectionActivity.class);
        for (int i = 0; i < 3; i++)
            assertEquals(View.VISIBLE, row(selection, R.id.rv_squad_selection, i)
                    .findViewById(R.id.model_squad_checkbox).getVisibility());
        row(selection, R.id.rv_squad_selection, 0).findViewById(R.id.model_squad_checkbox).performClick();
        // Ticking by the checkbox or by a tap on the row both select a squad; Gamma stays
        // unticked.
        row(selection, R.id.rv_squad_selection, 1).performClick();
        selection.findViewById(R.id.btn_squad_selection).performClick();
        assertEquals("Scout Alpha " + selection.getString(R.string.toast_item_added), ShadowToast.getTextOfLatestToast());
        // Alpha 20 + 12 = 32 and Beta 0 + 12 = 12, while Gamma keeps 5. Alpha's two inserts and
        // the new copy end in one row of quantity 4 (2 + 1 + 1), and Beta gets a new row.
        String squads = "Alpha/32;Beta/12;Gamma/5;";
        String rows = "1/rs/1/4;2/rs/1/1;";
        assertEquals(squads, dump(SWMContract.Squads.CONTENT_URI, "squad_name", "squad_points"));
        assertEquals(rows, dump(SWMContract.SquadCharacters.CONTENT_URI,
                "squad_id", "packset_tag", "character_index", "character_quantity"));

        ShadowToast.reset();
        // The same selection screen is opened again with nothing ticked: the button only finishes
        // the screen, with no toast and no change to the tables.
        SquadSelectionActivity none = Robolectric.buildActivity(SquadSelectionActivity.class, toSelection).setup().get();
        none.findViewById(R.id.btn_squad_selection).performClick();
        assertTrue(none.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(squads, dump(SWMContract.Squads.CONTENT_URI, "squad_name", "squad_points"));
        assertEquals(rows, dump(SWMContract.SquadCharacters.CONTENT_URI,
                "squad_id", "packset_tag", "character_index", "character_quantity"));
    }

    @Test
    public void squadScreenAddsAndRemovesCopies() throws Exception {
        samplePackset();
        squad("Alpha", 5);
        DatabaseHelper.insertSquadCharacter(RuntimeEnvironment.getApplication(), "rs", 3, 1, 1);
        SquadActivity screen = editSquad(0);
        String packsetName = screen.getString(R.string.ps_name_rebel_storm);
        // The row texts are name, index, points, quantity, faction and packset name; the squad's
        // stored 5 points are shown as they are, not summed from its characters.
        assertEquals("Dune Smuggler|3|15|1|fringe|" + packsetName + "|", texts(screen, R.id.rv_squad, 0));
        TextView points = screen.findViewById(R.id.tv_squad_points);
        assertEquals("5", points.getText().toString());

        row(screen, R.id.rv_squad, 0).performClick();
        pressFab(1);
        // One more copy adds 15: 5 + 15 = 20.
        assertEquals("20", points.getText().toString());
        assertTrue(TestSupport.waitFor(() -> texts(screen, R.id.rv_squad, 0).contains("|15|2|")));
        assertEquals("Alpha/20;", dump(SWMContract.Squads.CONTENT_URI, "squad_name", "squad_points"));

        row(screen, R.id.rv_squad, 0).performClick();
        pressFab(0);
        // The quantity is redrawn later than the points, hence the wait.
        assertTrue(TestSupport.waitFor(() -> texts(screen, R.id.rv_squad, 0).contains("|15|1|")));
        row(screen, R.id.rv_squad, 0).performClick();
        pressFab(0);
        // From 20, two removals (20 − 15 = 5, then 5 − 15) leave the screen and table at 0, not
        // −10.
        assertEquals("0", points.getText().toString());
        assertEquals("Alpha/0;", dump(SWMContract.Squads.CONTENT_URI, "squad_name", "squad_points"));
        // Removing the last copy deletes its row.
        assertEquals("", dump(SWMContract.SquadCharacters.CONTENT_URI, "squad_id"));
        RecyclerView list = screen.findViewById(R.id.rv_squad);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0));

        FloatingActionMenu fabMenu = screen.findViewById(R.id.fab_menu_squad);
        fabMenu.getChildAt(1).performClick();
        Intent all = shadowOf(screen).getNextStartedActivity();
        assertEquals(PacksetCharactersActivity.class.getName(), all.getComponent().getClassName());
        // Type 2 is the "every character, by faction" query checked in PacksetRulesTest.
        assertEquals(2, all.getIntExtra("activity_type", -1));
    }
}
