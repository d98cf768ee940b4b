/*
 * Receives HMS push messages and converts each non-null one with PushMessage.prepareForHms. It
 * rebroadcasts the result locally under the same action and extra names the Firebase service uses.
 * A null message produces no broadcast.
 */
package app.push

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.push.model.PushMessage
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

open class HmsPushService : HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        message?.let {
            val msg = PushMessage.prepareForHms(it)
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("ACTION_PUSH_NOTIFICATION_RECEIVED").putExtra(
                    "EXTRA_PUSH_NOTIFICATION", msg
                )
            )
        }
    }
}
