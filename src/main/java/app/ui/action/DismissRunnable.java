package app.ui.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background step chosen by kind. Kind 4 publishes the app-install event for an application id
 * once: the ping time is stored per id and only a reply without error records it.
 */
public final class DismissRunnable implements Runnable {
    private final Context context;
    private final int kind;
    private final String applicationId;

    public DismissRunnable(Context context, int kind, String applicationId) {
        this.context = context;
        this.kind = kind;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        if (kind != 4) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
        String key = applicationId + "ping";
        if (preferences.getLong(key, 0) != 0) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("event", "MOBILE_APP_INSTALL");
        } catch (JSONException e) {
            return;
        }
        GraphResponse response = GraphRequest.newPostRequest(null, applicationId + "/activities", params, null).executeAndWait();
        if (response.getError() == null) {
            preferences.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }
}
