/*
 * Posts a finished notification under a tag and id through NotificationManagerCompat.
 */
package notification

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts notifications through the system notification manager. */
class NotificationNotifier(private val context: Context) {
    /**
     * The lint check for the notification permission is suppressed; posting again with the same
     * tag and id replaces the earlier notification.
     */
    @SuppressLint("MissingPermission")
    fun showNotification(tag: String?, id: Int, notification: Notification) {
        NotificationManagerCompat.from(context).notify(tag, id, notification)
    }
}
