// Stand-in for Huawei Mobile Services (push: message service base). HMS is served only from Huawei's own repository, which
// this build does not reach, and this host has no HMS core: no push arrives through it here; the app's subclasses are called by whoever delivers a RemoteMessage.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
