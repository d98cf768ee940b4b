/*
 * Contract for receiving a named event along with its Bundle parameters.
 */
package analytics.events;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(Bundle bundle, String name);
}
