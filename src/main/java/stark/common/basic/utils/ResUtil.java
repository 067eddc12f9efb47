/*
 * Looks up a string resource through the application from Utils, so no activity is needed.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

/**
 * Resources of the app.
 */
public class ResUtil {

    public static String getStr(int resId) {
        return Utils.getApp().getString(resId);
    }
}
