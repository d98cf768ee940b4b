package app.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps listeners and hands each event to a snapshot of them. */
public class ListenerRegistry {
    public interface Listener {
        void onEvent(RegistryEvent event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(List<Listener> snapshot, RegistryEvent event) {
        for (Listener listener : snapshot) {
            listener.onEvent(event);
        }
    }
}
