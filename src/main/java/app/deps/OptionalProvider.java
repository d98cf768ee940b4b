package app.deps;

import app.inject.Deferred;
import app.inject.DependencyProvider;

/** A provider whose delegate is set once; handlers registered before that run when it is provided. */
public class OptionalProvider<T> implements DependencyProvider<T>, Deferred<T> {
    public static final DependencyProvider<Object> NOT_PROVIDED = () -> null;

    public volatile DependencyProvider delegate = NOT_PROVIDED;
    public Deferred.Handler pendingHandler;

    @Override
    public T get() {
        return (T) delegate.get();
    }

    @Override
    public void whenAvailable(Deferred.Handler<T> handler) {
        DependencyProvider current = delegate;
        if (current != NOT_PROVIDED) {
            handler.handle(current);
            return;
        }
        synchronized (this) {
            current = delegate;
            if (current == NOT_PROVIDED) {
                Deferred.Handler previous = pendingHandler;
                pendingHandler = previous == null ? handler : provider -> {
                    previous.handle(provider);
                    handler.handle(provider);
                };
                return;
            }
        }
        handler.handle(current);
    }
}
