// Stand-in for the legacy e-commerce analytics tracker that the old screens name (its vendor package
// is not recoverable from the code and no such library is served): an analytics host, so hits are
// only kept in memory. App.getTracker() gives a Builder; build() gives the tracker.
package ecommerce;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    private static final List<Map<String, String>> SENT = new ArrayList<>();
    private String screenName;

    public static class Builder {
        public Builder(Context context) {
        }

        public Tracker build() {
            return new Tracker();
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        if (screenName != null) hit.put("screen", screenName);
        synchronized (SENT) {
            SENT.add(hit);
        }
    }
}
