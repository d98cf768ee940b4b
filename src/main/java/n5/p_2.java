package n5;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Crash-reporting controller: the app context (a) and the user metadata (d) whose custom keys d.d holds. */
public class p_2 {
    public Context a;
    public final UserMetadata d = new UserMetadata();

    public static final class UserMetadata {
        public final CustomKeys d = new CustomKeys();
    }

    /** Custom keys attached to crash reports; a null key is refused. */
    public static final class CustomKeys {
        private final Map<String, String> keys = new HashMap<>();

        public synchronized void a(String key, String value) {
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            keys.put(key.trim(), value == null ? "" : value);
        }
    }
}
