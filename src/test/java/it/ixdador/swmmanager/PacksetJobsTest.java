/*
 * Robolectric tests for the packset screen, reached from the home grid and from the drawer's
 * collection items. Before each test, seed unpacks the sample RS archive into the app's packset
 * folder, inserts its CSV rows into the database and adds one owned character of packset cs;
 * afterwards settle idles so no loader outlives the test. The helpers open the screen, pick the
 * current tab's list through the pager's fragment, and read rows as "index|name|points|quantity|"
 * text, polling until the loaders have delivered them. The tests then check faction tabs, tinting,
 * search, the character card dialog and the collection views against the seeded data.
 */
package it.ixdador.swmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import it.ixdador.swmmanager.activities.drawer.MyCollectionActivity;
import it.ixdador.swmmanager.activities.home.MainActivity;
import it.ixdador.swmmanager.activities.home.PacksetCharactersActivity;
import it.ixdador.swmmanager.activities.home.SquadSelectionActivity;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.fragments.PackCharacterFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PacksetJobsTest {
    /**
     * Expected rows of the All tab for the seeded packset, four characters with quantity 0. Other
     * expectations are derived from it, as with replace("12|0|", "12|1|") for the first row after
     * one copy is added.
     */
    private static final String RS = "1|Scout Alpha|12|0|\n2|Patrol Trooper|8|0|\n3|Dune Smuggler|15|0|\n4|Signal Officer|6|0|\n";
    private final Context app = RuntimeEnvironment.getApplication();

    /** The sample packset RS (csv rows and pictures) in the app's storage and database, and one owned cs character. */
    @Before
    public void seed() throws Exception {
        File dir = new File(app.getFilesDir(), "swmapp/packsets/webp");
        // The archive path is relative to the directory the tests run in; entries are written
        // under webp, so rs/rs.csv lands at webp/rs/rs.csv.
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Paths.get("stubs/filehost/files/packsets/RS.zip")))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(dir, e.getName());
                // Only directory entries create folders, so a file entry relies on its folder's
                // entry coming earlier in the archive; transferTo copies just the current entry.
                if (e.isDirectory()) f.mkdirs();
                else try (FileOutputStream out = new FileOutputStream(f)) { zip.transferTo(out); }
            }
        }
        // Each line is packset;index;faction;name;points, the same layout DownloadRulesTest feeds
        // to CsvImportTask; every seeded row starts with quantity 0 and not owned.
        for (String line : Files.readAllLines(new File(dir, "rs/rs.csv").toPath())) {
            String[] r = line.split(";");
            DatabaseHelper.insertCharacter(app, new PacksetCharacter(0, r[0], Integer.parseInt(r[1]), r[2], r[3],
                    Integer.parseInt(r[4]), false, 0));
        }
        // Owned with quantity 2, this character appears in the collection views that span every
        // packset and in none of the RS-only lists.
        DatabaseHelper.insertCharacter(app, new PacksetCharacter(0, "cs", 1, "separatists", "Droid Captain", 9, true, 2));
    }

    /**
     * Lets the loaders the last step restarted finish inside this test: a query started after the
     * teardown would bring back this test's content provider (and database) into the next test.
     */
    @After
    public void settle() {
        // A fixed 30 passes, not a wait on any condition.
        for (int i = 0; i < 30; i++) TestSupport.idle();
    }

    /** Taps Rebel Storm, the first of the home grid's 22 named packsets. */
    private static PacksetCharactersActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gv_main);
        // 22 cells, so index 21 is the last; texts ends each text with '|', which is why a
        // one-line cell reads "Name|".
        assertEquals(22, grid.getAdapter().getCount());
        assertEquals("Masters of the Force|", TestSupport.texts(grid.getAdapter().getView(21, null, grid)));
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Rebel Storm|", TestSupport.texts(cell));
        cell.performClick(); // the cell's click listener
        return TestSupport.next(main, PacksetCharactersActivity.class);
    }

    private static PacksetCharactersActivity openFromDrawer(int itemId, int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view_main);
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        // A negative entry means the item starts the packset screen directly, as the
        // all-collection item does; otherwise it opens the collection list, and the entry-th row
        // of that list is tapped.
        if (entry < 0) return TestSupport.next(main, PacksetCharactersActivity.class);
        Activity list = Robolectric.buildActivity(MyCollectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_my_collection);
        // The list fills asynchronously, so the test waits for more than one row; row 0 is the
        // header entry that lists everything owned, and row 1 is the first packset.
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() > 1));
        assertEquals(23, rv.getAdapter().getItemCount());
        assertEquals("MY COLLECTION|", TestSupport.texts(rv.getChildAt(0)));
        assertEquals("REBEL STORM|", TestSupport.texts(rv.getChildAt(1)));
        rv.getChildAt(entry).performClick();
        return TestSupport.next(list, PacksetCharactersActivity.class);
    }

    private static RecyclerView list(PacksetCharactersActivity a) {
        ViewPager pager = a.findViewById(R.id.packset_tab_viewpager);
        // The fragment used is the adapter's item at the pager's current position, and its
        // model_rv is the list assertRows reads.
        PackCharacterFragment f = (PackCharacterFragment)
                ((app.ui.TabsPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return f.getView().findViewById(R.id.model_rv);
    }

    /** The current tab shows these rows ("index|name|points|quantity|" each line), once its loader has run. */
    private static void assertRows(PacksetCharactersActivity a, String expected) {
        StringBuilder sb = new StringBuilder();
        TestSupport.waitFor(() -> {
            // sb is reset on each poll so it holds only the latest attempt; rows not yet laid out
            // read "?", which keeps the comparison false until every position has a view.
            sb.setLength(0);
            RecyclerView rv = list(a);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                View row = rv.getLayoutManager().findViewByPosition(i);
                sb.append(row == null ? "?" : TestSupport.texts(row)).append('\n');
            }
            return sb.toString().equals(expected);
        });
        // waitFor's result is not checked; this assertEquals reports the last text seen against
        // the expected text if the rows never matched.
        assertEquals(expected, sb.toString());
    }

    private static void select(PacksetCharactersActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.packset_tab_layout)).getTabAt(tab).select();
    }

    private static void search(PacksetCharactersActivity a, String query) {
        Toolbar toolbar = a.findViewById(R.id.toolbar_packset);
        View searchView = a.findViewById(R.id.search_view);
        // The search action must be handled and must show search_view before anything is typed.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        assertEquals(View.VISIBLE, searchView.getVisibility());
        // The first child of search_view is taken as its text field, and the query is submitted
        // through the IME search action.
        EditText text = (EditText) ((android.view.ViewGroup) searchView).getChildAt(0);
        text.setText(query);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String tabs(PacksetCharactersActivity a) {
        TabLayout tabs = a.findViewById(R.id.packset_tab_layout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            int icon = shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId();
            // Each tab reads as its text, a space, the entry name of its icon resource and '|',
            // e.g. "rebels ic_rebellion_logo|".
            sb.append(tabs.getTabAt(i).getText()).append(' ').append(a.getResources().getResourceEntryName(icon)).append('|');
        }
        return sb.toString();
    }

    @Test
    public void homeOpensAPacksetWhoseTabsListItsCharactersByFaction() {
        PacksetCharactersActivity a = openFromHome();
        assertEquals("Rebel Storm", a.getSupportActionBar().getTitle());
        // All plus the three factions of the seeded rows.
        assertEquals("All ic_default_faction_logo|rebels ic_rebellion_logo|empire ic_empire_logo|fringe ic_fringe_logo|", tabs(a));
        assertRows(a, RS);
        ImageView logo = list(a).getChildAt(0).findViewById(R.id.model_iv_packset_character_faction);
        // The faction logo arrives after the row appears, so it is awaited separately.
        assertTrue(TestSupport.waitFor(() -> logo.getDrawable() != null));
        select(a, 1);
        // The rebels tab keeps rows 1 and 4, the two rebels lines of the CSV, in CSV order.
        assertRows(a, "1|Scout Alpha|12|0|\n4|Signal Officer|6|0|\n");
        select(a, 2);
        assertRows(a, "2|Patrol Trooper|8|0|\n");
        select(a, 3);
        assertRows(a, "3|Dune Smuggler|15|0|\n");
    }

    @Test
    public void aFactionTabTintsTheBarsOnlyWithTheSettingOn() {
        PacksetCharactersActivity a = openFromHome();
        TabLayout tabLayout = a.findViewById(R.id.packset_tab_layout);
        int statusBar = a.getWindow().getStatusBarColor();
        android.graphics.drawable.Drawable background = tabLayout.getBackground();
        select(a, 2);
        TestSupport.idle();
        // With the setting off by default, selecting a faction tab must leave both the tab
        // background and the status bar unchanged.
        assertEquals(background, tabLayout.getBackground());
        assertEquals(statusBar, a.getWindow().getStatusBarColor());

        // apply updates the in-memory preferences at once, so the next selection already sees
        // true; moving to another tab, 1 after 2, fires a new selection.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("pref_key_sw_enable_tab_color", true).apply();
        select(a, 1);
        TestSupport.idle();
        assertEquals(ContextCompat.getColor(a, R.color.colorRebelsPrimary), ((ColorDrawable) tabLayout.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(a, R.color.colorRebelsPrimaryDark), a.getWindow().getStatusBarColor());
    }

    @Test
    public void searchFiltersTheCurrentTabByNameOrPoints() {
        PacksetCharactersActivity a = openFromHome();
        assertRows(a, RS);
        // "Scout" keeps only row 1, "8" only the row worth 8 points since no seeded name contains
        // 8, "nobody" empties the tab, and an empty query restores every row.
        search(a, "Scout");
        assertRows(a, "1|Scout Alpha|12|0|\n");
        search(a, "8");
        assertRows(a, "2|Patrol Trooper|8|0|\n");
        search(a, "nobody");
        assertRows(a, "");
        search(a, "");
        assertRows(a, RS);
    }

    @Test
    public void theCharacterCardAddsAndRemovesCopiesAndOpensSquadSelection() {
        PacksetCharactersActivity a = openFromHome();
        assertRows(a, RS);
        // Button 1 adds a copy: quantity 0 becomes 1, the character is marked as in the
        // collection, and a toast names it.
        assertEquals(1, card(a, 1));
        assertEquals("Scout Alpha Added to collection", ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseHelper.findCharacter(a, "rs", 1).getInMyCollection());
        assertRows(a, RS.replace("12|0|", "12|1|"));

        // Button 0 removes a copy; pressing it again at 0 keeps the quantity at 0 and leaves the
        // character out of the collection.
        assertEquals(0, card(a, 0));
        assertEquals("Scout Alpha Removed from collection", ShadowToast.getTextOfLatestToast());
        assertRows(a, RS);
        assertEquals(0, card(a, 0)); // never below 0
        assertFalse(DatabaseHelper.findCharacter(a, "rs", 1).getInMyCollection());

        // Button 2 starts squad selection, passing the tapped character as the serializable extra
        // character_obj.
        card(a, 2);
        Intent squads = shadowOf(a).getNextStartedActivity();
        assertEquals(SquadSelectionActivity.class.getName(), squads.getComponent().getClassName());
        assertEquals("Scout Alpha", ((PacksetCharacter) squads.getSerializableExtra("character_obj")).getName());

        list(a).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        PhotoView photo = dialog.findViewById(R.id.img_preview);
        assertTrue(TestSupport.waitFor(() -> photo.getDrawable() != null));
        // A tap on the preview photo closes the dialog.
        photo.getOnViewTapListener().onViewTap(photo, 0, 0);
        assertFalse(dialog.isShowing());
    }

    /** Taps the first row, waits for its picture and the three buttons, taps button i; the first row's quantity after. */
    private int card(PacksetCharactersActivity a, int button) {
        // The three buttons come from a list that fills after the dialog opens, so their count is
        // awaited; the preview drawable must already be set by then. Each tap must dismiss the
        // dialog, and the result is rs index 1's quantity read from the database, not from the row
        // text.
        list(a).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView buttons = dialog.findViewById(R.id.rv_fab_list);
        assertTrue(TestSupport.waitFor(() -> buttons.getChildCount() == 3));
        assertNotNull(((ImageView) dialog.findViewById(R.id.img_preview)).getDrawable());
        buttons.getChildAt(button).performClick();
        assertFalse(dialog.isShowing());
        return DatabaseHelper.findCharacter(a, "rs", 1).getQuantity();
    }

    @Test
    public void myCollectionOpensTheOwnedCharactersOfOneOrEveryPackset() {
        // rs index 4 becomes owned with 3 copies, so the RS collection entry lists just that row,
        // while the cs character stays owned from seed.
        PacksetCharacter c = DatabaseHelper.findCharacter(app, "rs", 4);
        c.setInMyCollection(true);
        c.setQuantity(3);
        DatabaseHelper.updateCharacter(app, c);
        PacksetCharactersActivity one = openFromDrawer(R.id.nav_my_collection, 1);
        assertEquals(1, one.getIntent().getIntExtra("activity_type", -1));
        assertRows(one, "4|Signal Officer|6|3|\n");

        PacksetCharactersActivity every = openFromDrawer(R.id.nav_my_collection, 0);
        assertEquals("My collection", every.getSupportActionBar().getTitle());
        // The view spanning every packset tags each name with its packset in capitals, listing
        // RS's row before CS's.
        String owned = "4|Signal Officer (RS)|6|3|\n1|Droid Captain (CS)|9|2|\n";
        assertRows(every, owned);
    }

    @Test
    public void allCollectionListsEveryCharacterByFactionWithTabsAndSearch() {
        PacksetCharactersActivity a = openFromDrawer(R.id.nav_all_collection, -1);
        assertEquals("All collection", a.getSupportActionBar().getTitle());
        String tabs = tabs(a); // one per faction of every packset
        assertTrue(tabs, tabs.startsWith("All ic_default_faction_logo|empire ic_empire_logo|sith ic_sith_logo|")
                && tabs.endsWith("|rebels ic_rebellion_logo|vong ic_vong_logo|separatists ic_separatists_logo|"));
        // split drops the trailing empty string, so 11 parts mean 11 tabs: All plus ten factions,
        // ending with rebels at 8, vong at 9 and separatists at 10.
        assertEquals(11, tabs.split("\\|").length);
        // The All tab groups rows by faction (empire, fringe, rebels, then separatists), with each
        // name tagged by its packset.
        String all = "2|Patrol Trooper (RS)|8|0|\n3|Dune Smuggler (RS)|15|0|\n1|Scout Alpha (RS)|12|0|\n"
                + "4|Signal Officer (RS)|6|0|\n1|Droid Captain (CS)|9|2|\n";
        assertRows(a, all);
        select(a, 8);
        String rebels = "1|Scout Alpha (RS)|12|0|\n4|Signal Officer (RS)|6|0|\n";
        assertRows(a, rebels);
        // Search narrows the rebels tab here too, down to one row.
        search(a, "Signal");
        assertRows(a, "4|Signal Officer (RS)|6|0|\n");
    }
}
