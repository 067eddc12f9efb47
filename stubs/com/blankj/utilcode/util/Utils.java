package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

/**
 * Stand-in for utilcode's Utils: the one place the utilcode stand-ins get the
 * application context from.
 */
public final class Utils {

    public static Application getApp() {
        return ActivityThread.currentApplication();
    }
}
