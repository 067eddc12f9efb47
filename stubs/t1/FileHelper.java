package t1;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for utilcode's FileUtils: h a path as a File, o the files of a folder
 * that pass a filter, e delete.
 */
public final class FileHelper {

    public static File h(String path) {
        return new File(path);
    }

    public static List<File> o(File dir, FileFilter filter, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (filter.accept(file)) {
                    list.add(file);
                }
                if (recursive && file.isDirectory()) {
                    list.addAll(o(file, filter, true));
                }
            }
        }
        return list;
    }

    public static boolean e(String path) {
        return h(path).delete();
    }
}
