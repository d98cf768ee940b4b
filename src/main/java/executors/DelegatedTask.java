package executors;

/**
 * Runs a callback and reports the outcome to its completer: null on success, the exception when
 * the callback throws.
 */
public final class DelegatedTask implements Runnable {
    private final Runnable callback;
    private final ScheduledTaskFuture.Completer completer;
    private final int kind;

    public DelegatedTask(Runnable callback, ScheduledTaskFuture.Completer completer, int kind) {
        this.callback = callback;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            callback.run();
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
