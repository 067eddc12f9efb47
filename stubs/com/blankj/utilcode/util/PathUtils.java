package com.blankj.utilcode.util;

/**
 * Stand-in for utilcode's PathUtils: the app's internal files folder.
 */
public final class PathUtils {

    public static String getInternalAppFilesPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}
