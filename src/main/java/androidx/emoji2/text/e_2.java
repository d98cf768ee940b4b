package androidx.emoji2.text;

import java.util.concurrent.Executor;

/** Font-request emoji loading. */
public final class e_2 {
    private e_2() {
    }

    /**
     * Loads the emoji font through the served EmojiCompat, on the executor kept in f (guarded by
     * the lock d), and reports the outcome to the callback.
     */
    public static final class b_2 implements c_2.g {
        public final Object d = new Object();
        public Executor f;
        private final FontRequestEmojiCompatConfig config;

        public b_2(FontRequestEmojiCompatConfig config) {
            this.config = config;
        }

        @Override
        public void a(final c_2.h callback) {
            Executor executor;
            synchronized (d) {
                executor = f;
            }
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
            config.registerInitCallback(new EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    callback.b();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    callback.a(throwable);
                }
            });
            EmojiCompat.init(config);
        }
    }
}
