/*
 * Unpacks a zip archive into its own directory in the background, then deletes the archive if
 * extraction wrote at least one file. The arguments are the directory and the archive name. The
 * callback is told when unpacking starts and when it finishes.
 */
package it.ixdador.swmmanager.task;

import android.content.Context;

import app.task.StorageTask;
import it.ixdador.swmmanager.faction.ExternalStorageUtils;
import it.ixdador.swmmanager.faction.InternalStorageUtils;

import java.io.File;
import java.io.IOException;

public class ZipExtractTask extends StorageTask {

    private Callback callback = null;

    public ZipExtractTask(Context context, int storagePref, Callback callback) {
        super(context, storagePref);
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        String zipPath = (String) strings[0];
        String zipNameString = (String) strings[1];
        try {
            // Storage type 1 uses the external variant, with its permission and mount checks.
            // Every other value uses the internal variant, which lower-cases entry names.
            if (getStorageType() == 1) {
                boolean success = ExternalStorageUtils.extractZip(getContext(), zipPath, zipNameString);
                if (success) {
                    String internalPacksetPath = zipPath + File.separator + zipNameString;
                    ExternalStorageUtils.deleteFile(getContext(), internalPacksetPath);
                }
            } else {
                boolean success = InternalStorageUtils.extractZip(zipPath, zipNameString);
                if (success) {
                    InternalStorageUtils.deleteFile(zipPath, zipNameString);
                }
            }
        } catch (IOException e) {
            // A failed extraction, including an entry that resolves outside the directory, leaves
            // the archive in place, and the task still ends normally.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        if (callback != null) {
            // onFinished always receives null, so success cannot be read from it.
            callback.onFinished(o);
        }
        super.onPostExecute(o);
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onUnzipStart();
        }
        super.onPreExecute();
    }

    public interface Callback {
        void onUnzipStart();

        void onFinished(Object result);
    }
}
