/*
 * Listens for local broadcasts that carry a PushMessage extra and hands each payload to
 * onPushNotificationReceive, which by default sends EVENT_PUSH_NOTIFICATION_RECEIVED. The receiver
 * is registered with LocalBroadcastManager and removed again in one of two hook pairs: the created
 * and destroyed hooks, or the started and stopped hooks. isReceivePushNotificationOnCreateEnabled
 * picks the pair.
 */
package app.actions

import app.actions.BasePage.Ids
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.push.model.PushMessage

open class PushNotificationController<T : ViewBinding> : ApiFragment<T>() {

    companion object {
        @JvmField
        val EVENT_PUSH_NOTIFICATION_RECEIVED = Ids.nextEventId()
    }

    private val mPushNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without the extra are ignored. From API 33 the typed lookup is used, below
            // it a safe cast, so a value of another type yields null either way.
            if (intent != null && intent.hasExtra("EXTRA_PUSH_NOTIFICATION")) {
                val pushNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION", PushMessage::class.java)
                } else {
                    intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION") as? PushMessage
                }

                // A missing or mismatched payload is dropped without calling the hook.
                if (pushNotification != null) {
                    onPushNotificationReceive(pushNotification)
                }
            }
        }
    }

    // When true the receiver lives from creation to destruction, otherwise from start to stop
    open val isReceivePushNotificationOnCreateEnabled: Boolean
        get() = false

    override fun onCreated() {
        super.onCreated()
        // The flag is read again in each paired hook, so it must keep one value for the object's
        // whole life, or a registration is left without its matching unregister.
        if (isReceivePushNotificationOnCreateEnabled) {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mPushNotificationReceiver, IntentFilter("ACTION_PUSH_NOTIFICATION_RECEIVED")
            )
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        if (isReceivePushNotificationOnCreateEnabled) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushNotificationReceiver)
        }
    }

    open fun onPushNotificationReceive(pushNotification: PushMessage) {
        // Sends the event with no data objects; an override that skips super also skips the event.
        sendEvent(EVENT_PUSH_NOTIFICATION_RECEIVED)
    }

    override fun onStarted() {
        super.onStarted()
        if (!isReceivePushNotificationOnCreateEnabled) {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mPushNotificationReceiver, IntentFilter("ACTION_PUSH_NOTIFICATION_RECEIVED")
            )
        }
    }

    override fun onStopped() {
        super.onStopped()
        // Undoes the registration made in onStarted, so in this mode the receiver is active only
        // while started.
        if (!isReceivePushNotificationOnCreateEnabled) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushNotificationReceiver)
        }
    }
}
