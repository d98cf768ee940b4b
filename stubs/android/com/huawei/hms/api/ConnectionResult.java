// Stand-in for Huawei Mobile Services (base: connection result codes). HMS is served only from Huawei's own repository, which
// this build does not reach, and this host has no HMS core: see HuaweiApiAvailability.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
