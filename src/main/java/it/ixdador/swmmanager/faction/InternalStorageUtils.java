/*
 * Provides the same file operations as the external-storage variant but without permission or
 * mount-state checks, so they act on any path the app can reach, such as its private files
 * directory. Zip extraction lower-cases every entry name before writing. Free space is measured on
 * the filesystem that holds the app's files directory.
 */
package it.ixdador.swmmanager.faction;

import android.content.Context;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class InternalStorageUtils extends FileUtils {
    private static final String TAG = InternalStorageUtils.class.getName();
    private static final int BUFFER_SIZE = 4096;

    public static boolean ensureDirectory(String folderPath) {
        File packsetDir = new File(folderPath);
        if (packsetDir.exists() || packsetDir.mkdirs()) {
            return true;
        }
        return false;
    }

    public static List<String[]> readCsvRows(String delimiter, String packsetFolder, String packsetFilename) throws IOException {
        List<String[]> csvData = new ArrayList<>();
        packsetFolder += File.separator + packsetFilename;
        File csvFile = new File(packsetFolder);
        if (csvFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(csvFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // As in the external version, the delimiter is a regular expression and
                    // trailing empty fields are dropped. A missing file yields an empty list,
                    // while a read error propagates as an IOException.
                    String[] rowData = line.split(delimiter);
                    csvData.add(rowData);
                }
            }
        }
        return csvData;
    }

    public static boolean deleteFile(String dir, String filename) {
        // Unlike the external variant, the directory and the file name arrive separately and are
        // joined here.
        File toDelete = new File(dir + File.separator + filename);
        if (toDelete.exists()) {
            return toDelete.delete();
        }
        return false;
    }

    public static boolean clearDirectory(String directoryPath) {
        File directory = new File(directoryPath);
        if (directory.isDirectory()) {
            String[] children = directory.list();
            // Only direct children are removed; a non-empty subdirectory survives, yet true is
            // still returned.
            for (String child : children) {
                new File(directory, child).delete();
            }
            return true;
        }
        return false;
    }

    public static long getAvailableMegabytes(Context context) {
        StatFs internalStatFs = new StatFs(context.getFilesDir().getPath());

        return (internalStatFs.getAvailableBytes()) / (1024 * 1024);
    }

    public static boolean hasSpaceFor(Context context, int packsetSize) {
        // For example, a packset of 31,457,280 bytes becomes 30 MB, so 75.0 MB must be free in the
        // files directory.
        packsetSize = packsetSize / (1024 * 1024);
        double requiredMem = packsetSize * 2.5;
        return InternalStorageUtils.getAvailableMegabytes(context) >= requiredMem;
    }

    private static File resolveEntry(String directory, String filename) throws IOException {
        String basePath = new File(directory).getCanonicalPath();
        // Canonical paths make an entry such as "../x" resolve outside the directory, so it throws
        // before anything is written.
        File target = new File(directory + File.separator + filename).getCanonicalFile();
        if (!target.getPath().startsWith(basePath + File.separator)) {
            throw new IOException("Entry is outside of the target directory: " + filename);
        }
        return target;
    }

    public static boolean extractZip(String directory, String zipname) throws IOException {
        FileInputStream is = new FileInputStream(directory + File.separator + zipname);
        int size;
        boolean result = false;

        try (ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(is))) {
            ZipEntry ze;
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((ze = zipStream.getNextEntry()) != null) {
                // Names are lower-cased before resolving, so "Img/A.webp" is written as
                // "img/a.webp". Two entries that differ only in case write the same file, and the
                // later one replaces the earlier.
                String filename = ze.getName().toLowerCase();

                // Need to create directories if not exists, or it will generate an Exception...
                File target = resolveEntry(directory, filename);
                if (ze.isDirectory()) {
                    target.mkdirs();
                    continue;
                }

                try (FileOutputStream fout = new FileOutputStream(target)) {
                    while ((size = zipStream.read(buffer)) != -1) {
                        fout.write(buffer, 0, size);
                    }
                }

                zipStream.closeEntry();
                // Becomes true after the first file entry is written; an archive with only
                // directories returns false.
                result = true;
            }
        }
        return result;
    }
}
