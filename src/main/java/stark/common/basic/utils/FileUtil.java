/*
 * Picks a time-based file name that is not yet taken in a folder under the app's internal files
 * path.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * File helpers of the app's framework.
 */
public class FileUtil {

    /** A path for a new file with the extension in folder, under the app's files folder. */
    public static String generateFilePath(String folder, String ext) {
        // folder is appended as is, so it needs its own leading separator.
        String dir = PathUtils.getInternalAppFilesPath() + folder;
        long name = System.currentTimeMillis();
        // If <millis>.png exists, the name steps to <millis + 1>.png and so on; only the path is
        // returned, and no file is created.
        while (new File(dir, name + ext).exists()) {
            name++;
        }
        return dir + "/" + name + ext;
    }
}
