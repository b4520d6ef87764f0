package it.ixdador.swmmanager.activities.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import app.fab.menu.FabMenuHelper;
import app.fab.menu.FabMenuProvider;

import it.ixdador.fastgridviewlibrary.GridConfig;
import it.ixdador.fastgridviewlibrary.ImageGridAdapter;
import it.ixdador.fastgridviewlibrary.glide.GlideImageLoader;
import it.ixdador.swmmanager.DownloadActivity;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.DrawableInfo;
import it.ixdador.swmmanager.faction.DialogFactory;
import it.ixdador.swmmanager.faction.ExternalStorageUtils;
import it.ixdador.swmmanager.task.FileDeleteTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity used to display maps
 */
public class MapsActivity extends DownloadActivity
        implements FileDeleteTask.Callback, FabMenuProvider, ImageGridAdapter.OnItemClickListener {

    /**
     * Tag for logging; kept even though nothing shown here logs with it.
     */
    private final static String TAG = MapsActivity.class.getSimpleName();
    private Context mContext;
    private ImageGridAdapter.OnItemClickListener mClickListener;
    private ProgressBar unzipProgressBar;
    private GlideImageLoader adapter;

    // string parameters
    private String zipFolderPath = "";
    private String mapsFolderPath = "";
    private String csvFileName = "";
    private String zipFileName = "";

    // loaded maps
    List<DrawableInfo> maps = new ArrayList<>();

    // helper variables
    private boolean downloadClicked = false;
    private boolean deletionClicked = false;

    /**
     * Method that deletes the files of the maps folder
     */
    private void deleteMaps() {
        // cal file deletion async task
        (new FileDeleteTask(mContext, 1, (FileDeleteTask.Callback)mContext))
                .execute(mapsFolderPath);
    }

    /**
     * Start download of maps zip
     */
    private void downloadMaps() {
        // The download only starts when the zip folder exists or can be created; if it can't, the
        // click does nothing and no progress dialog is shown.
        if (ExternalStorageUtils.ensureDirectory(mContext, zipFolderPath)) {
            // show a dialog for progress bar
            showProgressDialog(mContext, getString(R.string.title_progress_bar), true, false);

            // starts download and unzip file
            startDownload(mContext, true,
                    "https://downloads.example/maps.zip?dl=1",
                    zipFolderPath, zipFileName);
        }
    }

    /**
     * Method that load into adapter library drawable objects for squad maps
     */
    private void loadMaps() {
        try {
            // Each CSV row is split on ";" and must have at least three columns, because line[0],
            // line[1] and line[2] are read without checks. A shorter row throws
            // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
            List<String[]> lines = ExternalStorageUtils.readCsvRows(mContext,
                    // delimiter
                    ";",
                    // map folder where csv file is placed (extracted)
                    mapsFolderPath,
                    // file name
                    csvFileName);

            // Rows are appended to both the maps list and the adapter in the same order, so a grid
            // position can be used as an index into maps in onItemClick.
            for (String[] line : lines) {
                // Create a new drawable object based on csv line;
                // an optional fourth column prefixes the preview image name
                String drwPath = mapsFolderPath + File.separator + line[0] + line[1] + ".webp";
                // With only three columns the preview path stays empty, and the adapter is given
                // "" as the image to show.
                String previewDrwPath = "";
                if(line.length >= 4) {
                    previewDrwPath = mapsFolderPath + File.separator + line[3] + line[0] + line[1] + ".webp";
                }
                DrawableInfo map = new DrawableInfo(line[0] + line[1], line[2], drwPath, previewDrwPath,
                        R.drawable.map_placeholder);
                maps.add(map);
                adapter.setPlaceholder(map.getImagePlaceholderId());
                adapter.addImage(map.getPreviewDrwPath(), map.getName());
            }

        } catch (IOException e) {
            // A missing or unreadable CSV, for example before the first download, leaves the grid
            // empty instead of stopping the activity.
            e.printStackTrace();
        }
    }

    /**
     * File deletion callback
     * Show a toast that warns deletion completion and notify
     * data to adapter.
     *
     * @param result result of file deletion.
     */
    @Override
    public void onDeleteResult(Boolean result) {
        // check deletion result
        if(result) {
            Toast.makeText(mContext, getString(R.string.toast_deletion_completed), Toast.LENGTH_SHORT).show();
            // The maps list is cleared with the adapter, so grid positions keep matching its entries.
            maps.clear();
            adapter.clearImages();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initialize progress bar variable and show it
     */
    @Override
    public void onUnzipStart() {
        // The progress bar is looked up here; onFinished uses it, so unzipping must have started
        // before onFinished runs.
        unzipProgressBar = findViewById(R.id.progress_bar_maps);
        unzipProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Method that setup grid and cards
     */
    public void setupGrid() {
        GridView gv = findViewById(R.id.gv_maps);
        gv.setNumColumns(2);
        GridConfig cardInfoGrid = new GridConfig();
        // The adapter must exist before loadMaps runs, because loadMaps adds images to it
        // directly.
        cardInfoGrid.setLayout(2, 1.8f, 1, 2);
        adapter = new GlideImageLoader(mContext, cardInfoGrid, mClickListener);
        loadMaps();
        gv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and is used as an index into maps, which relies on
        // the two being filled in the same order.
        DrawableInfo map = maps.get(position);

        String message = getString(R.string.dialog_choose_action_message_for) + " '" + map.getName() + "'";
        DialogFactory.createInfoDialog(mContext, getString(R.string.dialog_choose_action_title), message)
                .setPositiveButton(getString(R.string.dialog_action_show), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(mContext, MapActivity.class);
                        // The map is passed through the Intent as an extra, so DrawableInfo must
                        // be Serializable or Parcelable.
                        i.putExtra("map_obj", map);
                        startActivity(i);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onFinished(Object result) {
        // The maps already shown are cleared first, so the reload does not list them twice; each
        // image that loadMaps adds notifies the grid itself.
        maps.clear();
        adapter.clearImages();
        adapter.notifyDataSetChanged();
        loadMaps();
        // hide the progress bar
        unzipProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Initialize the floating action menu.
     *
     * @return a floating action menu instance.
     */
    @Override
    public FloatingActionMenu getMenu() {
        FloatingActionMenu fam = findViewById(R.id.fab_menu_maps);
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

        // Child 0 is the download button and child 1 is the delete button, because they are added
        // in that order just above.
        fam.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is kept until a granted permission result runs the download once more.
                downloadClicked = true;
                downloadMaps();
            }
        });

        fam.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletionClicked = true;
                deleteMaps();
            }
        });

        return fam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        mContext = this;
        mClickListener = this;

        // set custom toolbar with title and back button
        setupNestedToolbar(true, R.id.app_bar_layout_maps, R.id.model_tb);
        // set zip folder path
        zipFolderPath = ExternalStorageUtils.getExternalDir(mContext, null)
                + File.separator + getString(R.string.folder_maps);
        zipFileName = getString(R.string.maps_tag) + ".zip";

        // set maps list csv file name
        csvFileName = getString(R.string.maps_tag) + ".csv";
        // The CSV and the extracted images sit in the same folder the zip is downloaded into.
        mapsFolderPath = zipFolderPath;

        // setupGrid runs after the paths are set, because loadMaps builds file paths from them.
        setupGrid();

        // instantiate floating action menu
        getMenu();
    }

    /**
     * Override on request permissions' callback to show all maps.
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
        switch (requestCode) {
            case 701:
                break;
            case 702:
                // Request 702 reloads the grid once access is granted; any other unknown code
                // returns before the pending-click handling below.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    adapter.notifyDataSetChanged();
                    loadMaps();
                }
                break;
            default:
                return;
        }

        // check permissions result and operation polled as clicked before permission check
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // download maps if download icon was clicked before permission check
            if (downloadClicked)
                downloadMaps();

            // delete maps if deletion icon was clicked before permission check
            if (deletionClicked)
                deleteMaps();

            // each clicked operation runs once, not again on later results
            downloadClicked = false;
            deletionClicked = false;
        }
    }

    /**
     * Download completion callback.
     *
     * @param message result message toast.
     */
    @Override
    public void onDownloadFinished(String message) {
        super.onDownloadFinished(message);
    }
}
