package app.runtime;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;

/** A transport bound to a destination context; events are handed to the wrapped transport. */
public class DefaultTransport<T> implements Transport<T> {
    public final TransportContext destination;
    private final Transport<T> delegate;

    public DefaultTransport(TransportContext destination, Transport<T> delegate) {
        this.destination = destination;
        this.delegate = delegate;
    }

    @Override
    public void send(Event<T> event) {
        delegate.send(event);
    }

    @Override
    public void schedule(Event<T> event, TransportScheduleCallback callback) {
        delegate.schedule(event, callback);
    }
}
