// Stand-in for the Adjust attribution / ad-measurement SDK (com.adjust.sdk:adjust-android: no version
// is served by the registry this build reaches). It is a measurement host: events are kept in
// process, nothing is sent.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
