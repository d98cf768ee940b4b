package app.inject;

/** Supplies a dependency once it is available. */
public interface DependencyProvider<T> {
    T get();
}
