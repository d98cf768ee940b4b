package com.almedex.ceptesok.service

import app.push.FirebasePushService
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.util.ContextHolder
import com.google.firebase.messaging.RemoteMessage
import com.almedex.ceptesok.App
import app.repository.PreferencesStore

class CepteSokNotificationService : FirebasePushService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        ContextHolder.resetContext(this)
        // Only data messages carry entries here; a notification-only message has an empty map and
        // leaves the launch parameters set.
        if (message.data.isNotEmpty()) {
            App.instance.clearLaunchParameters()
        }

        Telnenix.onMessageReceived(message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The Huawei service writes its token under this same key, so either provider's latest
        // token ends up here.
        PreferencesStore.getInstance(this).putString(key = "FCM_TOKEN", value = token)

        Telnenix.onNewToken(token)
    }

}
