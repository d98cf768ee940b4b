package com.telnenix.sdk.push

import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.util.ContextHolder
import com.telnenix.sdk.util.TelnenixUtils
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

internal class HmsMessagingService : HmsMessageService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only messages this check accepts reach Telnenix; everything else is handled by the base
        // service alone.
        if (TelnenixUtils.showTelnenixNotification(remoteMessage.dataOfMap)) {
            // The shared context is refreshed from this service before Telnenix is called.
            ContextHolder.resetContext(this)
            Telnenix.onMessageReceived(remoteMessage.dataOfMap)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        ContextHolder.resetContext(this)
        Telnenix.onNewToken(token)
    }
}
