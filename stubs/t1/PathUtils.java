package t1;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for utilcode's PathUtils: c() is the app's internal files folder.
 */
public final class PathUtils {

    public static String c() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}
