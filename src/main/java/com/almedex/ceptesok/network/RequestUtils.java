package com.almedex.ceptesok.network;

import android.content.Context;
import android.content.pm.PackageManager;

/** Values the old API asks for in its requests. */
public class RequestUtils {

    /** The installed version code, which version/check compares with the newest one. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
