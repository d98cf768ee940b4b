/*
 * Decides whether the device has a usable network by asking the ConnectivityManager for the active
 * network and sorting it into unavailable, mobile data, Wi-Fi or other. Only the boolean check is
 * public; it treats a null context as no network and every status except UNAVAILABLE as available.
 */
package com.ixridor.adformtrackingsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Utility to check for Network availability
 */
public class NetworkConnectionUtils {
    public static boolean isNetworkAvailable(Context context) {
        // The null check runs first, so getNetworkStatus never gets a null context; an Ethernet
        // link falls into OTHER and still counts as available.
        return ((context != null) && (getNetworkStatus(context) != NetworkConnectionUtils.NetworkStatus.UNAVAILABLE));
    }

    private static NetworkConnectionUtils.NetworkStatus getNetworkStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        NetworkConnectionUtils.NetworkStatus status;

        // A network that is still connecting counts as present; only a missing active network or a
        // disconnected one is UNAVAILABLE.
        if ((activeNetwork == null) || !activeNetwork.isConnectedOrConnecting()) {
            status = NetworkConnectionUtils.NetworkStatus.UNAVAILABLE;
        } else if ((activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                || (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_DUN)
                || (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_HIPRI)
                || (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_MMS)
                || (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_SUPL)) {
            // All five mobile connectivity types, including DUN, HIPRI, MMS and SUPL, are treated
            // alike as DATA_NETWORK.
            status = NetworkConnectionUtils.NetworkStatus.DATA_NETWORK;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            status = NetworkConnectionUtils.NetworkStatus.WIFI;
        } else {
            status = NetworkConnectionUtils.NetworkStatus.OTHER;
        }

        return status;
    }

    public enum NetworkStatus {
        UNAVAILABLE(0),
        DATA_NETWORK(1),
        WIFI(2),
        OTHER(3);

        int value;

        NetworkStatus(int value) {
            this.value = value;
        }

        /**
         * Codes 0 to 3 round-trip with getValue; any other code falls back to UNAVAILABLE, so
         * parseInt(9) gives UNAVAILABLE.
         */
        public static NetworkConnectionUtils.NetworkStatus parseInt(int code) {
            switch (code) {
                case 0:
                    return UNAVAILABLE;
                case 1:
                    return DATA_NETWORK;
                case 2:
                    return WIFI;
                case 3:
                    return OTHER;
                default:
                    return UNAVAILABLE;
            }
        }

        public int getValue() {
            return value;
        }
    }
}
