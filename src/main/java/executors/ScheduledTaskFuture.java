package executors;

/** A future completed from outside through its {@link Completer}. */
public final class ScheduledTaskFuture {
    private ScheduledTaskFuture() {
    }

    /** Completes the future with a value or a failure. */
    public interface Completer {
        void set(Object value);

        void setException(Throwable failure);
    }
}
