/*
 * Checks the GPS and network providers through the system LocationManager.
 */
package com.almedex.ceptesok.util;

import android.content.Context;
import android.location.LocationManager;

/** Whether any location provider is switched on. */
public class LocationUtils {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // False when the service is unavailable, true if either provider is on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
