package it.ixdador.swmmanager.faction;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class FileUtils {
    /**
     * Removes non-matching files from the given list in place and returns the same list. targetExt
     * must include the dot, as in ".csv".
     */
    public static List<File> filterByExtension(List<File> files, String targetExt) {
        Iterator<File> iterator = files.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            String extension = getExtension(file);
            if (extension.compareToIgnoreCase(targetExt) != 0) {
                iterator.remove();
            }
        }
        return files;
    }

    private static String getExtension(File file) {
        String filename = file.getName();
        // Only the file's own name is read, and a name with no dot has no extension.
        return filename.lastIndexOf(".") < 0 ? "" : filename.substring(filename.lastIndexOf("."));
    }
}
