package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for utilcode's FileUtils: a path as a File, the files of a folder that pass a filter,
 * and delete.
 */
public final class FileUtils {

    public static File getFileByPath(String path) {
        return new File(path);
    }

    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (filter.accept(file)) {
                    list.add(file);
                }
                if (recursive && file.isDirectory()) {
                    list.addAll(listFilesInDirWithFilter(file, filter, true));
                }
            }
        }
        return list;
    }

    public static boolean delete(String path) {
        // Plain File.delete in this stub, whereas utilcode deletes folders with their contents and
        // returns true for a missing file.
        return getFileByPath(path).delete();
    }
}
