package it.ixdador.swmmanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.BaseNavActivity;

import it.ixdador.swmmanager.faction.DialogFactory;
import it.ixdador.swmmanager.faction.ExternalStorageUtils;
import it.ixdador.swmmanager.faction.InternalStorageUtils;
import it.ixdador.swmmanager.faction.NetworkUtils;
import it.ixdador.swmmanager.task.ZipExtractTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base activity that downloads one file on a DownloadTask, checks free space first, then extracts
 * it with ZipExtractTask.
 */
public abstract class DownloadActivity extends BaseNavActivity implements DownloadTask.DownloadCallback, ZipExtractTask.Callback {
    private final static String TAG = DownloadActivity.class.getName();
    private static final int BUFFER_SIZE = 4096;

    /**
     * Written on the background thread in performDownload and read in onDownloadFinished to choose
     * the toast.
     */
    private boolean isStorageMemorySpaceAvailable = false;

    private ProgressDialog mProgressDialog = null;
    private PowerManager.WakeLock mWakeLock;

    private DownloadTask mDownloadTask;
    private Context context;
    private String folderPath;
    private String fileName;
    private boolean doInExternalStorage = false;

    /**
     * Remove download task from memory if is created.
     */
    private void cancelDownloadTask() {
        if (this.mDownloadTask != null) {
            this.mDownloadTask.cancel(true);
            this.mDownloadTask = null;
        }
    }

    /**
     * Save the downloaded file.
     *
     * @param conn       HttpURLConnection object.
     * @param folderPath Folder where save the file.
     * @param fileName   File name.
     * @throws IOException error while trying to read from stream.
     */
    private void downloadToFile(HttpURLConnection conn, String folderPath, String fileName) throws IOException {
        // Returns -1 when the server sends no length; progress is then never published.
        int fileLength = conn.getContentLength();

        String downloadedFile = folderPath + File.separator + fileName;

        // download the file; both streams are closed on every path
        try (InputStream input = conn.getInputStream();
             FileOutputStream output = new FileOutputStream(downloadedFile)) {
            byte[] data = new byte[BUFFER_SIZE];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress, only if total length is known
                if (fileLength > 0)
                    this.mDownloadTask.publishDownloadProgress(context, (int) (total * 100 / fileLength));

                output.write(data, 0, count);
            }
        }
    }

    @Override
    public void onUnzipStart() {
        // Do nothing
    }

    /**
     * Creates the progress dialog.
     *
     * @param context
     * @param msg
     * @param indeterminate
     * @param cancelable
     */
    protected void showProgressDialog(Context context, String msg, boolean indeterminate, boolean cancelable) {
        mProgressDialog = DialogFactory.createHorizontalProgressDialog(context, msg, cancelable, indeterminate);
    }

    /**
     * Starts download activity.
     *
     * @param context
     * @param doInExternalStorage
     * @param url
     * @param folderPath
     * @param nomeFile
     */
    protected void startDownload(Context context, boolean doInExternalStorage, String url, String folderPath, String nomeFile) {
        // Stored in fields because performDownload and the callbacks receive only the URL.
        this.context = context;
        this.folderPath = folderPath;
        this.fileName = nomeFile;
        this.doInExternalStorage = doInExternalStorage;

        // Any earlier task is cancelled so only one download writes the file at a time.
        cancelDownloadTask();
        this.mDownloadTask = new DownloadTask(this);
        this.mDownloadTask.execute(url);
    }

    @Override
    public String performDownload(String... params) {
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL(params[0]);
            httpConn = (HttpURLConnection) url.openConnection();
            int responseCode = httpConn.getResponseCode();

            // always check HTTP response code first
            if (responseCode == HttpURLConnection.HTTP_OK) {
                if (doInExternalStorage) {
                    // A content length of -1 is passed on unchanged when the server gives no
                    // length.
                    this.isStorageMemorySpaceAvailable = ExternalStorageUtils.hasSpaceFor(httpConn.getContentLength());
                } else {
                    this.isStorageMemorySpaceAvailable = InternalStorageUtils.hasSpaceFor(context, httpConn.getContentLength());
                }

                if (isStorageMemorySpaceAvailable) {
                    this.downloadToFile(httpConn, this.folderPath, this.fileName);
                }
            } else {
                // Any answer other than 200 is a failed download.
                return "HTTP " + responseCode;
            }
        } catch (Exception e) {
            // Any failure, including a malformed URL or missing folder, becomes the result string.
            return e.toString();
        } finally {
            if (httpConn != null) httpConn.disconnect();
        }
        return null;
    }

    @Override
    public void onFinished(Object result) {
        // Do nothing
    }

    @Override
    public void onDownloadStart() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // keep the CPU awake during the download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            if (pm != null) {
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
                // The timeout releases the lock after 5 minutes even if the download is still
                // running.
                mWakeLock.acquire(5 * 60 * 1000L /*5 minutes*/);
            }

            if (mProgressDialog != null)
                mProgressDialog.show();
        } else {
            // Cancelling here keeps the download from starting, so onDownloadFinished is not
            // called and no wake lock is taken.
            this.mDownloadTask.cancel(true);

            // Create AlertDialog and show it.
            AlertDialog.Builder alert = DialogFactory.createInfoDialog(
                    context,
                    getString(R.string.dialog_no_network_title),
                    getString(R.string.dialog_no_network_message));

            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Do nothing
                }
            });
            alert.show();
        }
    }

    @Override
    public void onDownloadProgress(Integer... progress) {
        // if we get here, length is known, now set indeterminate to false and set the progress to current value
        if (mProgressDialog != null) {
            // Switches from indeterminate to a 0 to 100 bar once the first percentage arrives.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the background download so it does not outlive the activity.
        cancelDownloadTask();
        super.onDestroy();
    }

    @Override
    public void onDownloadFinished(String result) {
        // Assumes onDownloadStart created the lock; it is null if PowerManager was unavailable.
        // A lock whose five minutes ran out is no longer held and is not released again.
        if (mWakeLock.isHeld())
            mWakeLock.release();

        if (mProgressDialog != null)
            mProgressDialog.dismiss();

        if (result == null) { // Download was successful.
            if (this.isStorageMemorySpaceAvailable) {
                Toast.makeText(this.context, getString(R.string.toast_download_completed), Toast.LENGTH_SHORT).show();

                // The storage flag is passed as 1 for external storage and 0 for internal;
                // this.context must implement ZipExtractTask.Callback or the cast fails.
                new ZipExtractTask(this.context, this.doInExternalStorage ? 1 : 0, (ZipExtractTask.Callback) this.context)
                        .execute(this.folderPath, this.fileName);
            } else {
                Toast.makeText(this.context, getString(R.string.toast_no_es_memory_space_available), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.context, getString(R.string.toast_download_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
