package executors;

import java.util.concurrent.Executor;

/** An executor that runs every task on the executor it wraps. */
public class DelegatingExecutor implements Executor {
    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
