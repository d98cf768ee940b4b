/*
 * Extends NotificationCompat.Builder with setters that apply a value only when it is non-null.
 * Each returns the same builder through apply, so optional fields can be chained without branches,
 * and a null keeps whatever value the builder held before.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/** A notification builder whose optional setters skip null values. */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    fun optionalSetSmallIcon(icon: Int?) = apply { if (icon != null) setSmallIcon(icon) }
    fun optionalSetContentTitle(title: CharSequence?) = apply { if (title != null) setContentTitle(title) }
    fun optionalSetContentText(text: CharSequence?) = apply { if (text != null) setContentText(text) }
    fun optionalSetContentIntent(intent: PendingIntent?) = apply { if (intent != null) setContentIntent(intent) }
}
