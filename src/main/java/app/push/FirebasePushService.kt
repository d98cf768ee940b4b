/*
 * Receives Firebase push messages and converts each one with PushMessage.prepare. It then
 * rebroadcasts the result in-process through LocalBroadcastManager, using action
 * ACTION_PUSH_NOTIFICATION_RECEIVED and extra EXTRA_PUSH_NOTIFICATION. Only receivers registered
 * locally for that action get it.
 */
package app.push

import app.push.model.PushMessage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class FirebasePushService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val pushMessage: PushMessage = PushMessage.prepare(message)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
            .sendBroadcast(
                android.content.Intent(
                    "ACTION_PUSH_NOTIFICATION_RECEIVED"
                )
                    .putExtra("EXTRA_PUSH_NOTIFICATION", pushMessage)
            )
    }
}
