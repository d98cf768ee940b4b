package app.events;

/** Receives published events. */
public interface EventHandler<T> {
    void handle(Event<T> event);
}
