/*
 * Runs a download on an AsyncTask by handing each phase to a DownloadCallback. onPreExecute calls
 * onDownloadStart on the UI thread, doInBackground runs performDownload on a worker thread, and
 * progress and the final string come back on the UI thread. DownloadActivity treats a null result
 * as success, and a callback of null simply yields null.
 */
package it.ixdador.swmmanager;

import android.content.Context;
import android.os.AsyncTask;

public class DownloadTask extends AsyncTask<String, Integer, String> {

    private final static String TAG = DownloadTask.class.getSimpleName();

    private DownloadCallback mCallback = null;

    DownloadTask(DownloadCallback callback) {
        mCallback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        if (mCallback != null) {
            result = mCallback.performDownload(params);
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (mCallback != null) {
            mCallback.onDownloadFinished(result);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mCallback != null) {
            mCallback.onDownloadProgress(values);
        }
    }

    /**
     * Updates the progress of the task.
     *
     * @param progress
     *            the percent.
     */
    protected void publishDownloadProgress(Context context, Integer... progress) {
        // publishProgress is protected in AsyncTask, so this wrapper lets the callback class in
        // this package report percentages. Each call reaches onDownloadProgress on the UI thread.
        publishProgress(progress);
    }

    @Override
    protected void onPreExecute() {
        if (mCallback != null) {
            mCallback.onDownloadStart();
        }
    }

    /**
     * This interface defines methods to manage the callback lifecycle.
     */
    public interface DownloadCallback {
        String performDownload(String... params);

        void onDownloadStart();

        void onDownloadProgress(Integer... values);

        void onDownloadFinished(String result);
    }
}
