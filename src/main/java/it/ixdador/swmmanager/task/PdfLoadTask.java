package it.ixdador.swmmanager.task;

import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Checks the file in the background, then configures the PDFView with the given path and page
 * number. Nothing is loaded if the file is absent.
 */
public class PdfLoadTask extends AsyncTask<Object, Void, Object> {
    private WeakReference<PDFView> viewReference;

    public PdfLoadTask(PDFView ui) {
        this.viewReference = new WeakReference<>(ui);
    }

    private void loadPdf(String fileString, int pageNum) {
        File pdfFile = new File(fileString);
        // The view is held weakly, so get() returns null once the UI is gone: nothing is loaded then.
        PDFView view = viewReference.get();
        if (pdfFile.exists() && view != null) {
            // The view is configured on the UI thread.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.fromFile(pdfFile)
                            .enableSwipe(true)
                            .enableDoubletap(true)
                            .swipeHorizontal(false)
                            .defaultPage(pageNum)
                            .enableAnnotationRendering(false)
                            .password(null)
                            .load();
                }
            });
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Expects a String path and an Integer page.
        loadPdf((String) objects[0], (int) objects[1]);
        return null;
    }
}
