// Stand-in for the Adjust attribution / ad-measurement SDK (com.adjust.sdk:adjust-android: no version
// is served by the registry this build reaches). It is a measurement host: events are kept in
// process, nothing is sent.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;
    /** Events tracked since start, in order (only after onCreate, as with the SDK). */
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    /** Deep links reported through appWillOpenUrl. */
    public static final List<Uri> openedUrls = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config != null && event != null) trackedEvents.add(event);
    }

    public static synchronized void appWillOpenUrl(Uri url, Context context) {
        if (url != null) openedUrls.add(url);
    }
}
