package it.ixdador.swmmanager.activities.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.adapter.PdfsAdapter;
import it.ixdador.swmmanager.faction.DialogFactory;
import it.ixdador.swmmanager.faction.ExternalStorageUtils;
import it.ixdador.swmmanager.faction.FileUtils;
import it.ixdador.swmmanager.task.FileDeleteTask;

import java.io.File;
import java.util.List;

/**
 * Activity used to display saved squad pdfs.
 */
public class PdfSquadsActivity extends BaseNavActivity
        implements PdfsAdapter.OnPdfClickListener, FileDeleteTask.Callback {

    private final static String TAG = PdfSquadsActivity.class.getName();
    private PdfsAdapter adapter = null;
    private List<File> pdfs;
    private Context mContext;

    // folder path of pdf squads
    private String folderPath;
    /**
     * Only one deletion can be tracked at a time; a second delete before the first callback
     * replaces this index.
     */
    private int posToRem;

    /**
     * Load pdf lists from the given storage folder.
     */
    private List<File> listPdfs(Context ctx, String folder) {
        String extension = ".pdf";
        // return files matching with specific extension
        return FileUtils.filterByExtension(ExternalStorageUtils.listFiles(ctx, folder), extension);
    }

    /**
     * File deletion callback
     * Remove the deleted pdf from list and adapter.
     *
     * @param result result of file deletion.
     */
    @Override
    public void onDeleteResult(Boolean result) {
        if(result) {
            // The list and the adapter are both trimmed at the same index so that they stay
            // aligned.
            pdfs.remove(posToRem);
            adapter.removeItem(posToRem);
        }
    }

    /**
     * Load all pdf files contained in squads pdfs folder
     */
    public void loadPdfList() {
        // load pdf file list
        pdfs = listPdfs(mContext, folderPath);

        // instantiate pdf adapter
        adapter = new PdfsAdapter(mContext, pdfs, this);

        // setup recycler view and adapter
        RecyclerView rv = findViewById(R.id.rv_pdf_squads);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_squads);

        // set custom toolbar with title and back button
        setupNestedToolbar(true, R.id.app_bar_layout_pdf_squads, R.id.model_tb);

        // setup context
        mContext = this;

        // set folder path
        folderPath = ExternalStorageUtils.getExternalDir(mContext, null)
                + File.separator + getString(R.string.folder_pdf_squads);

        // load pdf file list
        this.loadPdfList();
    }

    /**
     * Override on request permissions' callback to show all pdf.
     *
     * @param requestCode requestCode.
     * @param permissions permissions.
     * @param grantResults permissions' results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // check the permission callback
        if (requestCode == 702 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.loadPdfList();
        }
    }

    /**
     * Override onItemClick method to implement behavior of pdf item click event.
     *
     * @param v view clicked.
     * @param pdf data file of pdf.
     * @param pos position of pdf in adapter.
     */
    @Override
    public void onItemClick(View v, final File pdf, final int pos) {
        String message = getString(R.string.dialog_choose_action_message_for)
                + " '" + pdf.getName() + "'";
        AlertDialog.Builder dialogBuilder = DialogFactory.createInfoDialog(
                mContext, getString(R.string.dialog_choose_action_title), message);
        dialogBuilder.setPositiveButton(getString(R.string.dialog_action_show), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(mContext, PdfSquadActivity.class);
                        i.putExtra("var_file",  pdf);
                        startActivity(i);
                    }
                });

        dialogBuilder.setNegativeButton(getString(R.string.dialog_action_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // store position var
                        posToRem = pos;
                        // delete pdf
                        new FileDeleteTask(mContext, 1, (FileDeleteTask.Callback)mContext).execute(pdf.getAbsolutePath());
                    }
                });

        dialogBuilder.show();
    }
}
