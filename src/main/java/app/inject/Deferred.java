package app.inject;

/** A dependency that may be provided later; handlers run when it arrives. */
public interface Deferred<T> {
    interface Handler<T> {
        void handle(DependencyProvider<T> provider);
    }

    void whenAvailable(Handler<T> handler);
}
