package it.ixdador.swmmanager.activities.drawer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;

import app.share.ShareBuilder;
import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.task.PdfLoadTask;

import java.io.File;

/**
 * Activity that displays a squad pdf and allows sharing it.
 */

public class PdfSquadActivity extends BaseNavActivity
        implements MenuItem.OnMenuItemClickListener {

    private Context ctx;
    private File pdfFile;

    public void sharePdf() {
        // The authority string must match the FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(ctx,
                getString(R.string.content_authority_file_provider), pdfFile);
        ShareBuilder.create(ctx).setStream(fileUri, "application/pdf")
                .setTitle(ctx.getString(R.string.share_intent_title))
                .setSubject(ctx.getString(R.string.share_intent_pdf_subject))
                .share();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_squad);

        // set custom toolbar with title and back button
        setupNestedToolbar(true, R.id.app_bar_layout_pdf_squad, R.id.model_tb);

        ctx = this;

        // get intent that start activity
        Intent i = getIntent();

        // get pdf file
        pdfFile = (File)i.getSerializableExtra("var_file");


        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle(pdfFile.getName());

        // instantiate PdfView generic layout
        PDFView mPdfView = findViewById(R.id.model_pdf_view_squad).findViewById(R.id.pdf_view);

        // call async task for pdf load
        (new PdfLoadTask(mPdfView)).execute(pdfFile.getPath(), 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // call share button
        getMenuInflater().inflate(R.menu.menu_pdf_squad, menu);
        // set click listener on options menu
        menu.findItem(R.id.action_share_pdf_squad).setOnMenuItemClickListener(this);
        return true;
    }

    /**
     * Override onMenuItemClick to manage share button clicked.
     *
     * @param item selected menu item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if(item.getItemId() == R.id.action_share_pdf_squad)
            sharePdf();
        // Returning false lets the click event carry on to other handlers as well.
        return false;
    }
}
