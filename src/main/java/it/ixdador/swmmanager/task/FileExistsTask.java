/*
 * Empties up to two packset directories and removes the packset's characters from the database,
 * then reports whether anything was cleared. The arguments come in the order name, file name,
 * packset path.
 */
package it.ixdador.swmmanager.task;

import android.content.Context;

import app.task.StorageTask;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.faction.InternalStorageUtils;

import java.io.File;

public class FileExistsTask extends StorageTask {
    private Callback callback;

    public FileExistsTask(Context context, int storagePref, Callback callback) {
        super(context, storagePref);
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] o) {
        String nameString = (String) o[0];
        String fileString = (String) o[1];
        String packsetPath = (String) o[2];
        // This path joins only the name and the file name and does not use packsetPath, which gets
        // the file name appended on the next line.
        String packsetInternalPath = nameString + File.separator + fileString;
        packsetPath += File.separator + fileString;
        boolean result = false;

        // Runs only when getStorageType() returns 0; any other value reports false.
        if (getStorageType() == 0) {
            if (InternalStorageUtils.clearDirectory(packsetInternalPath)) {
                // Database rows are removed by fileString, and this delete runs twice when both
                // directories are cleared.
                DatabaseHelper.deleteCharactersByPackset(getContext(), fileString);
                result = true;
            }
            if (InternalStorageUtils.clearDirectory(packsetPath)) {
                DatabaseHelper.deleteCharactersByPackset(getContext(), fileString);
                result = true;
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (callback != null) {
            callback.onResult((boolean) o);
        }
    }

    public interface Callback {
        void onResult(Boolean result);
    }

}
