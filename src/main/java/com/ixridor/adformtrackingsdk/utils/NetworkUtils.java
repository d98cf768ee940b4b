/*
 * Classifies the current connection into a reachability status and a numeric code. A cached
 * instance holds the connectivity and telephony managers. getNetworkStatusCode fetches that
 * instance with the application context and calls getReachabilityStatus, which reads the active
 * network and, for mobile links, the telephony network type. It then maps the resulting enum to a
 * code whose numbers differ from the enum's own values.
 */
package com.ixridor.adformtrackingsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkUtils {

    private String tag = NetworkUtils.class.getSimpleName();

    private ConnectivityManager connectivityManager;

    private Context context;

    private TelephonyManager telephonyManager;


    private static NetworkUtils instance = null;

    /**
     * The constructor is public, so instances besides the cached one can exist; each looks up both
     * system services once from the given context.
     */
    public NetworkUtils(Context ctx) {
        context = ctx;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    public static NetworkUtils getInstance(Context context) {
        // The first context passed is kept; later calls return the same instance whatever context
        // they pass.
        if (instance == null) {
            instance = new NetworkUtils(context);
        }
        return instance;
    }
    /**
     * 0=disabled 2=WIFI 3=Other 4=2G 5=3G 6=4G
     */
    public static int getNetworkStatusCode(Context ctx) {
        // Starting at 0 makes NotReachable, a null status and any unmatched case all yield the
        // disabled code.
        int code = 0;
        // The application context is passed, so the cached instance keeps that rather than the
        // caller's context.
        NetworkStatus status = NetworkUtils.getInstance(ctx.getApplicationContext()).getReachabilityStatus();

        if (status != null) {
            switch (status) {
                case ReachableViaWiFiNetwork:
                    // Codes are not the enum values: ReachableViaWiFiNetwork has value 1 but code
                    // 2, and ReachableViaMobile4G has value 5 but code 6; code 1 is never
                    // produced.
                    code = 2;
                    break;

                case NotReachable:
                    //Consider it as disabled
                    break;

                case ReachableViaOtherConnection:
                    code = 3;
                    break;

                case ReachableViaMobile2G:
                    code = 4;
                    break;
                case ReachableViaMobile3G:
                    code = 5;
                    break;

                case ReachableViaMobile4G:
                    code = 6;
                    break;

            }

        }

        // if we can't detect it, just report as disabled
        return code;
    }

    /***
     * Get the network reachability status
     */
    public NetworkStatus getReachabilityStatus() {

        NetworkStatus status = null;
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            // isMobileConnection reads the active network a second time, separately from netInfo
            // above.
            if (isMobileConnection()) {
                //mobile - need to check individual connection types
                int networkType = telephonyManager.getNetworkType();
                Log.d(tag, "network type" + networkType);
                // The telephony network type picks the generation; for example NETWORK_TYPE_EDGE
                // gives ReachableViaMobile2G and, through getNetworkStatusCode, code 4.
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS: // min speed
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        status = NetworkStatus.ReachableViaMobile2G;
                        Log.d(tag, "Network-" + status);
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        status = NetworkStatus.ReachableViaMobile3G;
                        Log.d(tag, "Network-" + status);
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        status = NetworkStatus.ReachableViaMobile4G;
                        Log.d(tag, "Network-" + status);
                        break;
                    // Any type not listed, including NETWORK_TYPE_UNKNOWN, is reported as 3G and
                    // so yields code 5.
                    default:
                        Log.d(tag, "Network default-" + NetworkStatus.ReachableViaMobile3G);
                        status = NetworkStatus.ReachableViaMobile3G;
                }
            } else {
                // Every non-mobile type other than Wi-Fi becomes ReachableViaOtherConnection.
                status = (netInfo.getType() == ConnectivityManager.TYPE_WIFI) ? NetworkStatus.ReachableViaWiFiNetwork : NetworkStatus.ReachableViaOtherConnection;

            }
        } else {
            // No active network, or one that is neither connected nor connecting, ends here and
            // maps to code 0.
            status = NetworkStatus.NotReachable;

        }

        return status;
    }

    /**
     * True only when the active network is one of the five mobile connectivity types; with no
     * active network it returns false.
     */
    public boolean isMobileConnection() {
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null) {
            int netType = netInfo.getType();
            if (netType == ConnectivityManager.TYPE_MOBILE ||
                    netType == ConnectivityManager.TYPE_MOBILE_DUN ||
                    netType == ConnectivityManager.TYPE_MOBILE_HIPRI ||
                    netType == ConnectivityManager.TYPE_MOBILE_MMS ||
                    netType == ConnectivityManager.TYPE_MOBILE_SUPL) {
                return true;
            }
        }

        return false;
    }



    /***
     * Network status
     */
    public enum NetworkStatus {
        NotReachable(0), ReachableViaWiFiNetwork(1), ReachableViaOtherConnection(2), ReachableViaMobile2G(3), ReachableViaMobile3G(4),
        ReachableViaMobile4G(5);

        int mValue;

        NetworkStatus(int value) {
            mValue = value;
        }

        /**
         * Inverse of getValue for 0 to 5; unlike the other status enums, an unknown int returns
         * null, so getValueFromInt(6) is null and callers have to check for it.
         */
        public static NetworkStatus getValueFromInt(int networkType) {
            switch (networkType) {
                case 0:
                    return NetworkStatus.NotReachable;
                case 1:
                    return NetworkStatus.ReachableViaWiFiNetwork;
                case 2:
                    return NetworkStatus.ReachableViaOtherConnection;
                case 3:
                    return NetworkStatus.ReachableViaMobile2G;
                case 4:
                    return NetworkStatus.ReachableViaMobile3G;
                case 5:
                    return NetworkStatus.ReachableViaMobile4G;
                default:
                    return null;


            }
        }

        public int getValue() {
            return mValue;
        }


    }
}
