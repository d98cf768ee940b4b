package app.logging;

/** Builds log tags for the reporting components. */
public final class LogTags {
    private LogTags() {
    }

    public static String tag(String component) {
        return component.length() > 23 ? component.substring(0, 23) : component;
    }
}
