package app.collections;

import java.util.Collections;
import java.util.Map;

/** Shared empty defaults. */
public final class DefaultValues {
    public static final Map<String, Object> EMPTY = Collections.emptyMap();

    private DefaultValues() {
    }
}
