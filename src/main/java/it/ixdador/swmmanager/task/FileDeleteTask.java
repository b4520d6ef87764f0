/*
 * Deletes a file, or empties a directory, on external storage in the background, then passes the
 * outcome to an optional callback.
 */
package it.ixdador.swmmanager.task;

import android.content.Context;

import app.task.StorageTask;
import it.ixdador.swmmanager.faction.ExternalStorageUtils;

import java.io.File;

public class FileDeleteTask extends StorageTask {
    private Callback callback = null;

    public FileDeleteTask(Context context, int storagePref, Callback callback) {
        super(context, storagePref);
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        String filePath = (String) params[0];
        Boolean result = false;
        // Nothing is deleted unless getStorageType() returns 1; for any other value the callback
        // receives false.
        if (getStorageType() == 1) {
            if (new File(filePath).isDirectory()) {
                // A directory is emptied of its direct children but is not removed itself.
                result = ExternalStorageUtils.clearDirectory(getContext(), filePath);
            } else {
                result = ExternalStorageUtils.deleteFile(getContext(), filePath);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        if (callback != null) {
            callback.onDeleteResult((Boolean) o);
        }
    }

    public interface Callback {
        void onDeleteResult(Boolean result);
    }
}
