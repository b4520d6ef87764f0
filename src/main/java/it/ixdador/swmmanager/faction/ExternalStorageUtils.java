/*
 * Reads, lists, deletes and unpacks files on shared external storage. Every public operation
 * except getExternalDir and hasSpaceFor first asks PermissionUtils for the matching read or write
 * permission and checks the storage mount state. When either check fails, the operation does
 * nothing and returns false or an empty list rather than throwing. Zip entries are resolved
 * against the target directory before anything is written.
 */
package it.ixdador.swmmanager.faction;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ExternalStorageUtils extends FileUtils {
    private static final String TAG = ExternalStorageUtils.class.getName();
    private static final int BUFFER_SIZE = 4096;


    public static boolean ensureDirectory(Context context, String folderPath) {
        if (PermissionUtils.hasWriteStoragePermission(context) && isStorageWritable()) {
            File packsetDir = new File(folderPath);
            // True if the directory already existed or was created along with any missing parents.
            // A path that exists as a plain file also returns true.
            return packsetDir.exists() || packsetDir.mkdirs();
        }
        return false;
    }

    public static List<String[]> readCsvRows(Context context, String delimiter, String packsetFolder, String packsetFilename) throws IOException {
        List<String[]> csvData = new ArrayList<>();
        if (PermissionUtils.hasReadStoragePermission(context)) {
            // packsetFolder is reused from here on to hold the full path of the CSV file.
            packsetFolder += File.separator + packsetFilename;
            if (isStorageReadable()) {
                File csvFile = new File(packsetFolder);
                if (csvFile.exists()) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(csvFile))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // The delimiter is a regular expression, and split drops trailing
                            // empty fields: with ";" the line "a;b;;" gives two fields, not four.
                            String[] rowData = line.split(delimiter);
                            csvData.add(rowData);
                        }
                    }
                }
            }
        }
        // An empty list can mean a missing permission, unreadable storage, an absent file or an
        // empty file.
        return csvData;
    }

    public static boolean deleteFile(Context context, String filePath) {
        boolean result = false;
        if (PermissionUtils.hasWriteStoragePermission(context) && isStorageWritable()) {
            File toDelete = new File(filePath);
            if (toDelete.exists()) {
                result = toDelete.delete();
            }
        }
        return result;
    }

    public static boolean clearDirectory(Context context, String directoryPath) {
        if (PermissionUtils.hasWriteStoragePermission(context) && isStorageWritable()) {
            File directory = new File(directoryPath);
            if (directory.isDirectory()) {
                String[] children = directory.list();
                // Only direct children are deleted, and File.delete fails on a non-empty
                // subdirectory, so nested folders remain. The method still returns true whatever
                // the individual results.
                for (String child : children) {
                    new File(directory, child).delete();
                }
                return true;
            }
        }
        return false;
    }

    public static String getExternalDir(Context context, String baseDir) {
        // getExternalFilesDir returns null when storage is unavailable; so does this then.
        File dir = context.getExternalFilesDir(baseDir);
        return dir == null ? null : dir.getAbsolutePath();
    }

    private static long getAvailableMegabytes() {
        StatFs externalStatFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division truncates the result to whole megabytes.
        return (externalStatFs.getAvailableBytes()) / (1024 * 1024);
    }

    public static List<File> listFiles(Context context, String directory) {
        List<File> files = new ArrayList<>();
        if (PermissionUtils.hasReadStoragePermission(context) && isStorageReadable()) {
            File parent = new File(directory);
            // listFiles returns null for a non-directory or a failed listing: nothing is added then.
            if (parent.exists() && parent.listFiles() != null) {
                files.addAll(new ArrayList<>(Arrays.asList(parent.listFiles())));
            }
        }
        return files;
    }

    private static boolean isStorageReadable() {
        boolean mExternalStorageAvailable = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can at least read the media
            mExternalStorageAvailable = true;
        }
        return mExternalStorageAvailable;
    }

    private static boolean isStorageWritable() {
        boolean mExternalStorageWriteable = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageWriteable = true;
        }
        return mExternalStorageWriteable;
    }

    public static boolean hasSpaceFor(int packsetSize) {
        // The size is in bytes and is truncated to whole megabytes before the 2.5 factor is
        // applied. For example, 5,000,000 bytes gives 4 MB, so 10.0 MB must be free. Anything
        // under 1 MB needs no free space at all.
        packsetSize = packsetSize / (1024 * 1024);
        double requiredMem = packsetSize * 2.5;
        return getAvailableMegabytes() >= requiredMem;
    }

    private static File resolveEntry(String directory, String filename) throws IOException {
        // Both paths are canonical, so "..", "." and symbolic links are resolved before the
        // comparison. An entry named "../x.csv" therefore lands outside the base and throws.
        // Requiring a separator after the base also rejects an entry that resolves to the
        // directory itself.
        String basePath = new File(directory).getCanonicalPath();
        File target = new File(directory + File.separator + filename).getCanonicalFile();
        if (!target.getPath().startsWith(basePath + File.separator)) {
            throw new IOException("Entry is outside of the target directory: " + filename);
        }
        return target;
    }

    public static boolean extractZip(Context context, String directory, String zipname) throws IOException {
        int size;
        boolean result = false;
        if (PermissionUtils.hasWriteStoragePermission(context) && isStorageWritable()) {
            // The archive is read from the same directory it is unpacked into.
            FileInputStream is = new FileInputStream(directory + File.separator + zipname);
            try (ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(is))) {

                ZipEntry ze;
                byte[] buffer = new byte[BUFFER_SIZE];
                while ((ze = zipStream.getNextEntry()) != null) {
                    String filename = ze.getName();

                    // Need to create directories if not exists, or it will generate an Exception...
                    File target = resolveEntry(directory, filename);
                    if (ze.isDirectory()) {
                        // A directory entry only creates the folder; file entries are written to
                        // their resolved path.
                        target.mkdirs();
                        continue;
                    }

                    try (FileOutputStream fout = new FileOutputStream(target)) {
                        while ((size = zipStream.read(buffer)) != -1) {
                            fout.write(buffer, 0, size);
                        }
                    }

                    zipStream.closeEntry();
                    // result turns true after the first file entry is written, so an archive
                    // holding only directories, or no entries, returns false. Any IOException,
                    // including a rejected entry, stops extraction and leaves the files written so
                    // far in place.
                    result = true;
                }
            }
        }
        return result;
    }
}
