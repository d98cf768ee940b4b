package app.wrapper;

/**
 * Holds one ParentFragment reference, set once at construction and never reassigned.
 */
public final class ConfigHolder {
    public final ParentFragment shared;

    public ConfigHolder(ParentFragment shared) {
        this.shared = shared;
    }
}
