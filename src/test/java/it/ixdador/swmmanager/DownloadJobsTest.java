/*
 * Drives the packset, rulebook and map downloads through the app's own screens, using the floating
 * action menus to start downloads and deletions. The tests wait on progress dialogs, toasts, views
 * and the AsyncTask serial executor. They then check files under the app's internal or external
 * files directory and rows read back through the content provider. filehost.FileHost serves the
 * downloads, and openPackset, download and drainTasks carry the order of steps the assertions
 * depend on.
 */
package it.ixdador.swmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

import it.ixdador.swmmanager.activities.drawer.MapActivity;
import it.ixdador.swmmanager.activities.drawer.MapsActivity;
import it.ixdador.swmmanager.activities.drawer.RulesActivity;
import it.ixdador.swmmanager.activities.home.MainActivity;
import it.ixdador.swmmanager.activities.home.PacksetCharactersActivity;
import it.ixdador.swmmanager.data.SWMContract;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The download jobs (packsets, rules, maps) from the app's start, against the file host stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    @Before
    public void host() throws Exception {
        // Runs before every test so each one starts with the file host up.
        filehost.FileHost.start();
        TestSupport.forgetFileProviderRoots();
    }

    /** Opens packset i of the home grid as a user taps it. */
    private static PacksetCharactersActivity openPackset(int i) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gv_main);
        // A null convertView makes the adapter build a fresh cell; its click handler then starts
        // the packset screen, which TestSupport.next picks up from MainActivity.
        grid.getAdapter().getView(i, null, grid).performClick();
        return TestSupport.next(main, PacksetCharactersActivity.class);
    }

    /**
     * Clicks child number button of the menu; in these tests 0 starts a download and 1 starts a
     * deletion.
     */
    private static void fab(Activity a, int menuId, int button) {
        ((FloatingActionMenu) a.findViewById(menuId)).getChildAt(button).performClick();
    }

    /** Waits until every task queued so far on the AsyncTask serial executor has run. */
    static void drainTasks() {
        AtomicBoolean done = new AtomicBoolean();
        // The serial executor runs tasks one at a time in queue order, so once this marker task
        // has run, every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        assertTrue(TestSupport.waitFor(done::get));
    }

    /** Holds the serial executor (behind the tasks already queued) until the latch opens. */
    private static CountDownLatch holdTasks() {
        CountDownLatch gate = new CountDownLatch(1);
        // Occupies the executor's single running slot, so tasks queued later wait until the latch
        // opens; an interrupt ends the wait early and keeps the flag set.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return gate;
    }

    static int rows(String tag) {
        // Counts character rows whose packset_tag equals tag, through the content provider.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                SWMContract.PacksetCharacters.CONTENT_URI, null, "packset_tag=?", new String[]{tag}, null)) {
            return c.getCount();
        }
    }

    private static int listed(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.model_rv)).getAdapter().getItemCount();
    }

    /** Downloads packset i from its screen and waits for the download, extraction and import. */
    private static PacksetCharactersActivity download(int i) {
        PacksetCharactersActivity a = openPackset(i);
        fab(a, R.id.fab_menu_packset, 0);
        // The progress dialog must already be showing right after the click; waiting for it to
        // close and then draining the executor covers the download, the extraction and the import.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(TestSupport.waitFor(() -> !progress.isShowing()));
        drainTasks();
        return a;
    }

    @Test
    public void packsetDownloadImportsOnceAndListsTheCharacters() {
        PacksetCharactersActivity a = download(0); // Rebel Storm, tag rs
        File webp = new File(a.getFilesDir(), "swmapp/packsets/webp");
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
        // The archive is removed after extraction while its images stay, for example rs/rs4.webp.
        assertFalse(new File(webp, "rs.zip").exists());
        assertTrue(new File(webp, "rs/rs4.webp").exists());
        assertEquals(4, rows("rs"));
        assertTrue(TestSupport.waitFor(() -> listed(a) == 4));
        assertEquals(4, ((TabLayout) a.findViewById(R.id.packset_tab_layout)).getTabCount()); // All + 3 factions

        download(0); // the second download imports nothing more
        // Both downloads showed a toast, yet the rows stay at four, so the second run added no
        // duplicates.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(4, rows("rs"));

        PacksetCharactersActivity missing = download(1); // Clone Strike: the host answers 404
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(webp, "cs.zip").exists());
        assertFalse(new File(webp, "cs").exists());
        assertEquals(0, rows("cs"));
        // The failed download leaves no archive, folder or rows behind and keeps the screen open.
        assertFalse(missing.isFinishing());
    }

    @Test
    public void packsetDeleteClearsFilesAndRows() {
        PacksetCharactersActivity a = download(0);
        assertTrue(TestSupport.waitFor(() -> listed(a) == 4));
        fab(a, R.id.fab_menu_packset, 1);
        assertTrue(TestSupport.waitFor(() -> "Deletion completed".equals(ShadowToast.getTextOfLatestToast())));
        // File.list returns null for a missing directory, so a length of 0 also shows that the rs
        // folder itself is kept and only emptied.
        assertEquals(0, new File(a.getFilesDir(), "swmapp/packsets/webp/rs").list().length);
        assertEquals(0, rows("rs"));
        assertTrue(TestSupport.waitFor(() -> listed(a) == 0));
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's runtime class, not its superclasses, so the
        // named field must be declared there.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void rulesDownloadExtractsAndHandsThePdfToTheViewer() throws Exception {
        RulesActivity a = TestSupport.fromDrawer(R.id.nav_rules, RulesActivity.class);
        PDFView pdfView = a.findViewById(R.id.pdf_view);
        View bar = a.findViewById(R.id.progress_bar_rules);
        File pdf = new File(a.getFilesDir(), "swmapp/rules/rulebook_clonewars.pdf");
        // Draining first lets any load started when the screen opened finish, so a null decoding
        // task shows that nothing was loaded.
        drainTasks();
        assertNull(field(pdfView, "decodingAsyncTask")); // no rulebook yet: nothing loaded

        fab(a, R.id.fab_menu_rules, 0);
        CountDownLatch gate = holdTasks(); // the extraction waits behind this
        // While the gate holds the executor, the progress bar is shown and the PDF does not exist
        // yet.
        assertTrue(TestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE));
        assertFalse(pdf.exists());
        gate.countDown();
        // The bar ends INVISIBLE rather than GONE once extraction finishes.
        assertTrue(TestSupport.waitFor(() -> bar.getVisibility() == View.INVISIBLE));
        drainTasks();
        assertTrue(pdf.exists());
        assertFalse(new File(pdf.getParentFile(), "rulebook_clonewars.zip").exists());
        assertEquals(pdf, // load() was called on this file (pdfium then fails: Android-only)
                 field(field(field(pdfView, "decodingAsyncTask"), "docSource"), "file"));

        fab(a, R.id.fab_menu_rules, 1);
        // This is checked right after the click with no waiting, so the rules deletion completes
        // within the click itself.
        assertFalse(pdf.exists());
        assertEquals("Deletion completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapsDownloadListsShowsSharesAndDeletes() {
        // Storage permissions and mounted external storage let the maps go under the external
        // files directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MapsActivity a = TestSupport.fromDrawer(R.id.nav_maps, MapsActivity.class);
        GridView grid = a.findViewById(R.id.gv_maps);
        File maps = new File(a.getExternalFilesDir(null), "maps");
        assertEquals(0, grid.getAdapter().getCount());

        fab(a, R.id.fab_menu_maps, 0);
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getCount() == 2));
        assertFalse(new File(maps, "maps.zip").exists());
        for (int i = 0; i < 2; i++) {
            // Child 0 of each cell is its image view; every preview must eventually receive a
            // drawable.
            LinearLayout cell = (LinearLayout) grid.getAdapter().getView(i, null, grid);
            ImageView preview = (ImageView) cell.getChildAt(0);
            assertTrue(TestSupport.waitFor(() -> preview.getDrawable() != null));
        }
        // TestSupport.texts gathers the cell's texts; the first cell shows only its map name.
        assertEquals("Forest Outpost|", TestSupport.texts(grid.getAdapter().getView(0, null, grid)));
        fab(a, R.id.fab_menu_maps, 0); // a second download lists each map once
        Dialog progress = ShadowDialog.getLatestDialog();
        // This waits on the second download's dialog, since getLatestDialog returns the newest
        // one.
        assertTrue(TestSupport.waitFor(() -> !progress.isShowing()));
        drainTasks();
        TestSupport.idle();
        assertEquals(2, grid.getAdapter().getCount());

        // Clicking the second map and confirming the dialog starts MapActivity, which is then
        // built from that very intent.
        grid.getAdapter().getView(1, null, grid).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent show = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), show.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, show).setup().get();
        ImageView photo = map.findViewById(R.id.pv_map);
        assertTrue(TestSupport.waitFor(() -> photo.getDrawable() != null));

        ((Toolbar) map.findViewById(R.id.model_tb)).getMenu().performIdentifierAction(R.id.action_share_map, 0);
        Intent chooser = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a file-provider uri under its maps path, naming the second map's
        // file.
        assertEquals("content://it.ixdador.swmmanager.fileprovider/maps/map_canyon_relay.webp", uri.toString());

        fab(a, R.id.fab_menu_maps, 1);
        assertTrue(TestSupport.waitFor(() -> "Deletion completed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, maps.list().length);
        // Deletion empties the maps folder and the grid alike.
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void mapsRunAClickedDeletionOnceItsPermissionIsGranted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MapsActivity a = TestSupport.fromDrawer(R.id.nav_maps, MapsActivity.class);
        File maps = new File(a.getExternalFilesDir(null), "maps");
        maps.mkdirs();
        // With no grant yet nothing runs, as the missing toast after draining shows.
        fab(a, R.id.fab_menu_maps, 1); // the write permission is asked for first
        drainTasks();
        TestSupport.idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 701 with a granted result runs the deletion that was held back.
        a.onRequestPermissionsResult(701, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(TestSupport.waitFor(() -> "Deletion completed".equals(ShadowToast.getTextOfLatestToast())));
        File kept = new File(maps, "map_canyon_relay.webp");
        // A file written after the first deletion lets the check below see whether another
        // deletion runs.
        Files.write(kept.toPath(), new byte[]{1});
        a.onRequestPermissionsResult(702, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED}); // a later grant deletes nothing more
        drainTasks();
        TestSupport.idle();
        assertTrue(kept.exists());
    }
}
