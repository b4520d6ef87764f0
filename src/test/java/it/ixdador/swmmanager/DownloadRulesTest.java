/*
 * Robolectric tests for three rules of the download pipeline, run against real files in the app's
 * storage. Archives built by zip go to ZipExtractTask in both internal and external storage.
 * StatFs figures are faked so the storage helpers' free-space check can be measured against known
 * sizes. A CSV placed under the packsets folder is fed to CsvImportTask twice to show when an
 * import is skipped. Tasks are started with execute and checked only after drainTasks from
 * DownloadJobsTest, and its rows helper gives the count compared with the expected row totals.
 */
package it.ixdador.swmmanager;

import static it.ixdador.swmmanager.DownloadJobsTest.drainTasks;
import static it.ixdador.swmmanager.DownloadJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.faction.ExternalStorageUtils;
import it.ixdador.swmmanager.faction.InternalStorageUtils;
import it.ixdador.swmmanager.task.CsvImportTask;
import it.ixdador.swmmanager.task.ZipExtractTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The rules the download jobs rest on: safe extraction, the space check, the one-time CSV import. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    /**
     * Robolectric's application context; its files directory is the internal storage root used by
     * two of the tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes a zip whose entries are named by the given strings, in order, each holding its own
     * name as UTF-8 text, so entry order decides which entries an extractor reaches before a
     * refused name.
     */
    private static void zip(File zip, String... entries) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String e : entries) {
                out.putNextEntry(new ZipEntry(e));
                out.write(e.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @Test
    public void extractionRefusesEntriesThatEscapeTheFolder() throws Exception {
        // Permission and mounted state are set first so that getExternalFilesDir returns a usable
        // folder for the second pass of the loop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get(); // external storage asks an Activity
        // The same two archives are checked in each storage root; the storage argument is 0 for
        // internal files and 1 for external files.
        for (File root : new File[]{app.getFilesDir(), app.getExternalFilesDir(null)}) {
            File dir = new File(root, "x");
            dir.mkdirs();
            new File(root, "x2").mkdirs();
            // "../x2/evil.txt" resolves into root/x2, a sibling whose path starts with the same
            // characters as root/x, so comparing plain path prefixes is not enough to refuse it.
            zip(new File(dir, "bad.zip"), "ok.txt", "../x2/evil.txt");
            zip(new File(dir, "up.zip"), "../evil.txt");
            int storage = root.equals(app.getFilesDir()) ? 0 : 1;
            new ZipExtractTask(activity, storage, null).execute(dir.getPath(), "bad.zip");
            new ZipExtractTask(activity, storage, null).execute(dir.getPath(), "up.zip");
            drainTasks();
            assertTrue(new File(dir, "ok.txt").exists()); // extraction ran up to the bad entry
            assertFalse(new File(root, "x2/evil.txt").exists()); // a sibling sharing the folder's prefix
            assertFalse(new File(root, "evil.txt").exists());
            assertTrue(new File(dir, "bad.zip").exists()); // a refused archive is kept
        }
    }

    @Test
    public void spaceCheckWantsTwoAndAHalfTimesTheDownload() {
        ShadowStatFs.registerStats(app.getFilesDir(), 10000, 6400, 6400); // 25 MiB free, 4 KiB blocks
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 6400, 6400);
        int mib = 1024 * 1024;
        // 6400 blocks × 4096 bytes = 25 MiB free; 10 MiB × 2.5 = 25 MiB equals it and passes,
        // while 11 MiB × 2.5 = 27.5 MiB exceeds it and fails.
        assertTrue(InternalStorageUtils.hasSpaceFor(app, 10 * mib));
        assertFalse(InternalStorageUtils.hasSpaceFor(app, 11 * mib));
        // The external helper takes no Context and reads the external storage directory registered
        // with the same figures, so it has the same thresholds.
        assertTrue(ExternalStorageUtils.hasSpaceFor(10 * mib));
        assertFalse(ExternalStorageUtils.hasSpaceFor(11 * mib));
    }

    @Test
    public void csvImportSkipsOnlyAPacksetAlreadyImported() throws Exception {
        File folder = new File(app.getFilesDir(), "swmapp/packsets/webp/zz");
        folder.mkdirs();
        // Each line is packset;index;faction;name;points, separated by semicolons.
        Files.write(new File(folder, "zz.csv").toPath(),
                "zz;1;rebels;Ridge Runner;9\nzz;2;empire;Gate Warden;7\n".getBytes(StandardCharsets.UTF_8));
        new DatabaseHelper(app);
        DatabaseHelper.insertCharacter(app, new PacksetCharacter(0L, "rs", 1, "rebels", "Scout Alpha", 12, false, 0));
        // The base folder passed is webp, the parent of the packset folder, and the packset name
        // is the second argument; the "rs" row inserted above shows that another packset's rows
        // don't count as an earlier import.
        new CsvImportTask(app).execute(folder.getParent(), "zz"); // another packset's rows don't stop it
        drainTasks();
        assertEquals(2, rows("zz"));
        // After this, zz has exactly one row of its own, so the second import must skip and leave
        // the count at 1.
        DatabaseHelper.deleteCharactersByPackset(app, "zz");
        DatabaseHelper.insertCharacter(app, new PacksetCharacter(0L, "zz", 1, "rebels", "Ridge Runner", 9, false, 0));
        new CsvImportTask(app).execute(folder.getParent(), "zz"); // one row of its own does
        drainTasks();
        assertEquals(1, rows("zz"));
    }
}
