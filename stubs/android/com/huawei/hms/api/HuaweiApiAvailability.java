// Stand-in for Huawei Mobile Services (base: availability check). HMS is served only from Huawei's own repository, which
// this build does not reach. HMS is there when its core app (package com.huawei.hwid) is installed on the device; this
// host has none, so it answers that HMS is missing unless a device with that package is simulated.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
