package measurement;

import android.os.Bundle;

/** Sees an event (origin, name, parameters) before it is logged. */
public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params);
}
