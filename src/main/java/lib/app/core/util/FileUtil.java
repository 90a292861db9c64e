/*
 * Creates directories from a path. createDir only calls createDirectory.
 */
package lib.app.core.util;

import java.io.File;

public class FileUtil {

    /**
     * Creates the directory and any missing parents.
     */
    public static void createDirectory(String path) {
        // The boolean from mkdirs() is not read, so a path that already exists produces no error.
        new File(path).mkdirs();
    }

    public static void createDir(String path) {
        createDirectory(path);
    }
}
