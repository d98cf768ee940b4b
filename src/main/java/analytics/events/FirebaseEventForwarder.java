/*
 * Turns each received event into JSON text and passes it, prefixed with "$A$:", to the message
 * listener that register installs from a fragment registry. Until register runs the listener is
 * null, and events are dropped; if serialization fails, nothing is sent.
 */
package analytics.events;

import analytics.bridge.ListenerHolder;
import analytics.bridge.MessageListener;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import registry.FragmentRegistry;

public final class FirebaseEventForwarder implements AnalyticsEventListener, ListenerHolder {
    public MessageListener listener;
    @Override
    public void onEvent(Bundle params, String event) {
        // The field is read once, so a concurrent change cannot make it null between the check and
        // the call.
        MessageListener listener = this.listener;
        if(listener != null) {
            try {
                listener.onMessage("$A" + "$:" + toJsonEvent(params, event));
            }
            catch (JSONException e1) {
            }
        }
    }

    @Override
    public void register(FragmentRegistry fragmentRegistry) {
        listener = fragmentRegistry;
    }

    /**
     * Builds {"name": event, "parameters": {...}} with one entry per Bundle key, and throws
     * JSONException if a value cannot be stored.
     */
    public static String toJsonEvent(Bundle params, String event) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : params.keySet()) {
            parameters.put(key, params.get(key));
        }
        object.put("name", event);
        object.put("parameters", parameters);
        return object.toString();
    }
}
