package com.almedex.ceptesok.service

import app.push.HmsPushService
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.util.ContextHolder
import com.huawei.hms.push.RemoteMessage
import com.almedex.ceptesok.App
import app.repository.PreferencesStore

class CepteSokHuaweiNotificationService  : HmsPushService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        // The push SDK's context is reset to this service before its message handler is called
        // below.
        ContextHolder.resetContext(this)
        // Only a non-null message carrying a data map clears the launch parameters; null or empty
        // payloads skip it.
        if (message != null && !message.dataOfMap.isNullOrEmpty())
            App.instance.clearLaunchParameters()

        Telnenix.onMessageReceived(message?.dataOfMap)
    }

    /**
     * Saved under the same "FCM_TOKEN" key the Firebase service uses, so it holds whichever
     * provider's token arrived last.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        PreferencesStore.getInstance(this).putString(key = "FCM_TOKEN", value = token)

        Telnenix.onNewToken(token)
    }
}
