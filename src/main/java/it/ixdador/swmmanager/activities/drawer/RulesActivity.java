package it.ixdador.swmmanager.activities.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import app.fab.menu.FabMenuHelper;
import app.fab.menu.FabMenuProvider;

import it.ixdador.swmmanager.DownloadActivity;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.faction.InternalStorageUtils;
import it.ixdador.swmmanager.task.PdfLoadTask;

import java.io.File;

/**
 * Activity for rulebook pdf display and download.
 */

public class RulesActivity extends DownloadActivity
        implements FabMenuProvider {

    private PDFView mPdfView;
    private ProgressBar unzipProgressBar;

    private Context mContext;

    private String folderPath;
    private String fileName;
    private String zipFileName;

    private void loadPdf() {
        String pdfPath = folderPath + File.separator + fileName;
        // load the pdf
        (new PdfLoadTask(mPdfView)).execute(pdfPath, 1);
    }

    /**
     * Initialize progress bar variable and show it
     */
    @Override
    public void onUnzipStart() {
        // The bar is fetched when unzipping starts, so onFinished would throw if it ran before
        // this.
        unzipProgressBar = findViewById(R.id.progress_bar_rules);
        unzipProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinished(Object result) {
        // hide progress bar
        unzipProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Initialize the floating action menu.
     *
     * @return a floating action menu instance.
     */
    @Override
    public FloatingActionMenu getMenu() {
        FloatingActionMenu fam = findViewById(R.id.fab_menu_rules);
        // download button
        FloatingActionButton fabDownload = FabMenuHelper.createMenuButton(mContext, FloatingActionButton.SIZE_MINI,
                R.color.colorAccent, R.color.colorAccent, R.color.colorAccent,
                R.drawable.ic_download);
        // delete button
        FloatingActionButton fabDelete = FabMenuHelper.createMenuButton(mContext, FloatingActionButton.SIZE_MINI,
                R.color.colorAccent, R.color.colorAccent, R.color.colorAccent,
                R.drawable.ic_delete_24px);

        fam.addMenuButton(fabDownload);
        fam.addMenuButton(fabDelete);

        fam.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses internal storage, so no storage permission is needed; the download
                // starts only if the folder can be created.
                if(InternalStorageUtils.ensureDirectory(folderPath)) {
                    // create dialog for progress bar
                    showProgressDialog(mContext, getString(R.string.title_progress_bar), true, false);
                    // starts download and unzip file
                    startDownload(mContext, false,
                            "https://downloads.example/rulebook_clonewars.zip?dl=1",
                            folderPath, zipFileName);
                }
            }
        });

        fam.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // delete pdf file if exists
                boolean result = InternalStorageUtils.deleteFile(folderPath, fileName);
                if(result)
                    Toast.makeText(mContext, getString(R.string.toast_deletion_completed), Toast.LENGTH_SHORT).show();
            }
        });

        return fam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        // set custom toolbar with title and back button
        setupNestedToolbar(true, R.id.app_bar_layout_rules, R.id.model_tb);

        mContext = this;

        // set rulebook paths
        folderPath = getFilesDir() + File.separator + "swmapp/rules";
        fileName = "rulebook_clonewars.pdf";
        zipFileName = "rulebook_clonewars.zip";

        // instantiate PdfView generic layout
        View pdfLayout = findViewById(R.id.model_pdf_view_rules);
        mPdfView = pdfLayout.findViewById(R.id.pdf_view);

        // instantiate floating action menu
        FabMenuHelper fam = new FabMenuHelper(this);
        fam.getMenu();

        // attempt to load rulebook
        loadPdf();
    }

    /**
     * Reload rulebook after download.
     *
     * @param message result message toast.
     */
    @Override
    public void onDownloadFinished(String message) {
        super.onDownloadFinished(message);

        // load pdf
        loadPdf();
    }
}
