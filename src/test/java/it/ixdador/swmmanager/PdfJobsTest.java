/*
 * Robolectric tests of turning a squad into a PDF and of the screens that list, share and delete
 * saved PDFs. Before each test, cached FileProvider roots are cleared, storage permissions are
 * granted and external storage is mounted. The PDF folder is the "pdf_squads" folder under the
 * external files directory. The export test drives the squad screen's menu and name dialog, waits
 * for the result toast, and reads the file back with com.lowagie's PdfReader to count pages and
 * images. The list test seeds the folder with a minimal PDF and a text file, and the last test
 * runs PdfLoadTask with no view.
 */
package it.ixdador.swmmanager;

import static it.ixdador.swmmanager.TestSupport.next;
import static it.ixdador.swmmanager.SquadJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import it.ixdador.swmmanager.activities.drawer.PdfSquadActivity;
import it.ixdador.swmmanager.activities.drawer.PdfSquadsActivity;
import it.ixdador.swmmanager.activities.drawer.SquadActivity;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.task.PdfLoadTask;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void storage() throws Exception {
        // Without this, the share URI below could resolve against a storage folder cached by an
        // earlier test.
        TestSupport.forgetFileProviderRoots();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(app.getExternalFilesDir(null), "pdf_squads");
    }

    @Test
    public void squadScreenExportsOnePagePerPicture() throws Exception {
        SquadJobsTest.samplePackset();
        // Deleting the third picture leaves three squad characters but two pictures, hence the two
        // pages checked below.
        new File(app.getFilesDir(), "swmapp/packsets/webp/rs/rs3.webp").delete();
        SquadJobsTest.squad("Alpha", 41);
        // Characters 1 to 3 of rs go into squad 1, one copy each; the arguments are tag, character
        // index, squad id and quantity.
        for (int i = 1; i <= 3; i++) DatabaseHelper.insertSquadCharacter(app, "rs", i, 1, 1);
        SquadActivity screen = SquadJobsTest.editSquad(0);
        // Waiting for the third row makes sure the list has loaded all three characters before the
        // export starts.
        row(screen, R.id.rv_squad, 2);

        ((FloatingActionMenu) screen.findViewById(R.id.fab_menu_squad)).getChildAt(0).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirm button stays disabled while the name is empty and turns on once text is
        // typed.
        assertFalse(ask.getActionButton(DialogAction.POSITIVE).isEnabled());
        ask.getInputEditText().setText("alpha team");
        assertTrue(ask.getActionButton(DialogAction.POSITIVE).isEnabled());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The PDF is built while the main looper is pumped, up to 1000 rounds, until a toast
        // appears.
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        File pdf = new File(folder, "alpha team.pdf");
        // The file is named after the typed text plus ".pdf" in the PDF folder, and the toast is
        // the success text, ": " and that path.
        assertEquals(screen.getString(R.string.toast_pdf_creation_success) + ": " + pdf.getPath(),
                ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        for (int p = 1; p <= 2; p++) {
            // Each page's resources must hold exactly one XObject of subtype Image, so there is
            // one picture per page.
            PdfDictionary xObjects = reader.getPageN(p).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            assertEquals(1, xObjects.size());
            PdfName key = xObjects.getKeys().iterator().next();
            assertEquals(PdfName.IMAGE, xObjects.getAsStream(key).getAsName(PdfName.SUBTYPE));
        }
        reader.close();
    }

    @Test
    public void squadPdfsListShowsSharesAndDeletes() throws Exception {
        folder.mkdirs();
        File pdf = new File(folder, "beta.pdf");
        // Bytes of a minimal PDF file; the text file next to it must not be listed, so the count
        // is 1.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        Files.write(new File(folder, "notes.txt").toPath(), "x".getBytes());
        PdfSquadsActivity list = TestSupport.fromDrawer(R.id.nav_pdf_squads, PdfSquadsActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_pdf_squads);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("beta.pdf|", TestSupport.texts(row(list, R.id.rv_pdf_squads, 0)));

        // A tap on a row opens a dialog whose positive button opens the PDF.
        row(list, R.id.rv_pdf_squads, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PdfSquadActivity show = next(list, PdfSquadActivity.class);
        assertEquals("beta.pdf", show.getSupportActionBar().getTitle().toString());
        // Lets work posted to the main looper run before the toolbar menu is used.
        TestSupport.idle();
        ((Toolbar) show.findViewById(R.id.model_tb)).getMenu().performIdentifierAction(R.id.action_share_pdf_squad, 0);
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The shared stream is a FileProvider URI under the pdf_squads path; it depends on the
        // roots cleared before each test.
        assertEquals(Uri.parse("content://it.ixdador.swmmanager.fileprovider/pdf_squads/beta.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The negative button deletes the file; the list empties later, so the test waits for it,
        // and the text file stays.
        row(list, R.id.rv_pdf_squads, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 0));
        assertFalse(pdf.exists());
        assertTrue(new File(folder, "notes.txt").exists());
    }

    @Test
    public void pdfLoadSkipsAViewThatIsGone() throws Exception {
        folder.mkdirs();
        File pdf = new File(folder, "beta.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        PdfLoadTask task = new PdfLoadTask(null); // as the weak reference reads once the screen is collected
        task.execute(pdf.getPath(), 0);
        DownloadJobsTest.drainTasks();
        // The task yields null when it has no view to show into.
        assertNull(task.get());
    }
}
