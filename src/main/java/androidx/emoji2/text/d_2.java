package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes the load outcome on to the listener, then shuts the loading executor down. */
public final class d_2 extends c_2.h {
    private final c_2.h listener;
    private final ThreadPoolExecutor executor;

    public d_2(c_2.h listener, ThreadPoolExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void a(Throwable throwable) {
        try {
            listener.a(throwable);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void b() {
        try {
            listener.b();
        } finally {
            executor.shutdown();
        }
    }
}
