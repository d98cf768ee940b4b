/*
 * Declares one call that logs a named event with its origin, parameters and timestamp.
 */
package measurement;

import android.os.Bundle;

/** Logs a measurement event. */
public interface EventLogger {
    void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean allowInterceptor, long timestampMillis);
}
