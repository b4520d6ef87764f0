/*
 * Turns the characters in a cursor into a PDF with one small page per character image. buildPairs
 * reads every row into a tag and an image name. doInBackground then, only for storage type 1,
 * writes the PDF into a folder under the app's external files directory, skipping characters whose
 * image is missing. The callback hears when creation starts and then receives the written path, or
 * null when nothing was written.
 */
package it.ixdador.swmmanager.task;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Pair;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import app.task.StorageTask;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.faction.ExternalStorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PdfExportTask extends StorageTask {
    private static final String TAG = PdfExportTask.class.getSimpleName();
    /**
     * The cursor is held weakly and read only in doInBackground, so it must still be open at that
     * point.
     */
    private WeakReference<Cursor> cursorReference;
    private Callback callback = null;

    public PdfExportTask(Context context, int storagePref, Cursor cursor, Callback callback) {
        super(context, storagePref);

        this.cursorReference = new WeakReference<>(cursor);
        this.callback = callback;
    }

    private List<Pair> buildPairs(Cursor cursor) {
        List<Pair> pairs = new ArrayList<>();
        // Every row is read; an empty cursor is after its last row at once and gives an empty
        // list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String packsetTag = cursor.getString(cursor.getColumnIndex("packset_tag"));
            String index = String.valueOf(cursor.getInt(cursor.getColumnIndex("character_index")));
            // The image name is the tag followed by the index with no separator: tag "ab" and
            // index 7 give "ab7".
            String filename = packsetTag + index;
            pairs.add(Pair.create(packsetTag, filename));
            cursor.moveToNext();
        }
        return pairs;
    }

    @Override
    protected String doInBackground(Object... objects) {
        List<Pair> pairs = buildPairs(cursorReference.get());
        String filename = objects[0] + ".pdf";
        String pdfFileString = null;

        if (getStorageType() == 1) {
            String pdfDir = ExternalStorageUtils.getExternalDir(getContext(), null) + File.separator +
                    getContext().getString(R.string.folder_pdf_squads);
            File externalPdf = new File(pdfDir, filename);
            // If the directory cannot be created, null is returned before any file is opened. An
            // empty cursor also returns null without writing anything.
            if (!ExternalStorageUtils.ensureDirectory(getContext(), pdfDir)) {
                return null;
            } else if (!pairs.isEmpty()) {
                FileOutputStream fileOutputStream = null;
                // Pages are A8 with zero margins, so each image can fill its page edge to edge.
                Document document = new Document(PageSize.A8, 0, 0, 0, 0);
                Rectangle size = document.getPageSize();
                try {
                    fileOutputStream = new FileOutputStream(externalPdf);
                    PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
                    document.open();
                    Chunk mChunk = new Chunk("");
                    document.add(mChunk);
                    for (Pair pair : pairs) {
                        String internalFilename = getContext().getFilesDir() + File.separator + "swmapp/packsets/webp" +
                                File.separator + pair.first + File.separator + pair.second + ".webp";
                        File imageFile = new File(internalFilename);
                        if (imageFile.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(internalFilename);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            // The bitmap is re-encoded as PNG, and those bytes build the PDF
                            // image.
                            Image img = Image.getInstance(stream.toByteArray());
                            // An image larger than the page in either direction is stretched to
                            // exactly the page size, ignoring its aspect ratio. A smaller image
                            // keeps its pixel size, measured as points.
                            if (bitmap.getWidth() > size.getWidth() || bitmap.getHeight() > size.getHeight()) {
                                img.scaleAbsolute(size.getWidth(), size.getHeight());
                            } else {
                                img.scaleAbsolute(bitmap.getWidth(), bitmap.getHeight());
                            }
                            float projectedWidth = img.getScaledWidth();
                            float projectedHeight = img.getScaledHeight();
                            // Centring example: on A8 (148 by 210 points), a 100 by 150 image gets
                            // offsets of 24 and 30, while a stretched image gets 0 and 0.
                            float widthOffset = (size.getWidth() - projectedWidth) / 2;
                            float heightOffset = (size.getHeight() - projectedHeight) / 2;
                            img.setAbsolutePosition(widthOffset, heightOffset);
                            document.add(img);
                            // Starting a new page after each image puts every character on its own
                            // page.
                            document.newPage();
                        }
                    }
                    document.close();

                    // The reported path is the file actually written; a failure reports null.
                    pdfFileString = pdfDir + File.separator + filename;
                } catch (Exception e) {
                    // Any failure, including an image file that cannot be decoded, is only logged,
                    // and null is returned.
                    Log.d(TAG, e.toString());
                    e.printStackTrace();
                }
                // This close also covers the failure path, where the document is still open.
                document.close();
            }
        }

        return pdfFileString;
    }

    @Override
    protected void onPostExecute(Object o) {
        if (callback != null) {
            callback.onPdfCreated((String) o);
        }
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onPdfCreationStarted();
        }
    }

    public interface Callback {
        void onPdfCreated(String filename);

        void onPdfCreationStarted();
    }
}
