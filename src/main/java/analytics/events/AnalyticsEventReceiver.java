package analytics.events;

import android.os.Bundle;

/** Receives analytics events (their parameters) to pass on to the analytics logger. */
public interface AnalyticsEventReceiver {
    void logEvent(Bundle bundle);
}
