package app.callback2;

import android.util.Log;

import app.encoders.ClientHandler;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;

import java.nio.charset.StandardCharsets;

/**
 * Transport callbacks, selected by kind: 6 turns an event into its JSON bytes with the owner's
 * serializer; any other kind reports the outcome of scheduling an upload.
 */
public final class CallbackAdapter<T> implements Transformer<T, byte[]>, TransportScheduleCallback {
    private final int kind;
    private final ClientHandler owner;

    public CallbackAdapter(int kind, ClientHandler owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public byte[] apply(T value) {
        return owner.serialize(value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void onSchedule(Exception exception) {
        if (exception != null) {
            Log.e("SessionEvents", "Error logging Session event to transport.", exception);
        }
    }
}
