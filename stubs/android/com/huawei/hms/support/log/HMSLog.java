// Stand-in for Huawei Mobile Services (log). HMS is served only from Huawei's own repository, which
// this build does not reach, and this host has no HMS core: it writes to logcat.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
