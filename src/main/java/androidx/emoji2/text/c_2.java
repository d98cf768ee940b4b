package androidx.emoji2.text;

/**
 * Types of the emoji font set-up: a config with its metadata loader (c_3), the loader (g) and the
 * callback told when loading ends (h).
 */
public final class c_2 {
    private c_2() {
    }

    /** Told when the emoji metadata has loaded (b) or failed to load (a). */
    public abstract static class h {
        public abstract void a(Throwable throwable);

        public abstract void b();
    }

    /** Loads the emoji metadata and reports to the callback. */
    public interface g {
        void a(h callback);
    }

    /** An emoji config and its metadata loader. */
    public static class c_3 {
        public final g a;

        public c_3(g loader) {
            this.a = loader;
        }
    }
}
