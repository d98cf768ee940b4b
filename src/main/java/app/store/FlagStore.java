package app.store;

import java.util.concurrent.ConcurrentHashMap;

/** Boolean flags kept per id. */
public class FlagStore {
    private final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public void setFlag(String id, Boolean value) {
        flags.put(id, value);
    }

    public Boolean getFlag(String id) {
        return flags.get(id);
    }
}
