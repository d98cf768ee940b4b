package com.almedex.ceptesok.util;

import android.os.Build;

/** Whether permissions are asked for at run time (Android 6 and later). */
public class PermissionUtils {

    public static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean shouldRequestPermission() {
        return needsRuntimePermission();
    }
}
