// Stand-in for the Telnenix SDK's push renderer (the vendor SDK is not served). Telnenix broadcasts
// each push it receives (ACTION_PUSH, inside the app's package); the app's subclass is declared in
// the manifest for that action. A carousel push goes to onCarouselRender, any other one is shown as a
// plain notification on the channel that createNotificationChannel returns.
package com.telnenix.sdk.push

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telnenix.sdk.domain.push.model.CarouselItem
import com.telnenix.sdk.domain.push.model.Message
import java.net.URL

open class NotificationReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_PUSH = "com.telnenix.sdk.push.intent.RECEIVE"
        const val ACTION_ITEM_CLICK = "com.telnenix.sdk.push.intent.ITEM_CLICK"
        const val ACTION_LEFT = "com.telnenix.sdk.push.intent.CAROUSEL_LEFT"
        const val ACTION_RIGHT = "com.telnenix.sdk.push.intent.CAROUSEL_RIGHT"
        const val ACTION_DELETE = "com.telnenix.sdk.push.intent.DELETE"
        const val ACTION_OPEN = "com.telnenix.sdk.push.intent.OPEN"
        const val EXTRA_MESSAGE = "telnenix_message"
        const val EXTRA_CAROUSEL_INDEX = "telnenix_carousel_index"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getSerializableExtra(EXTRA_MESSAGE) as? Message ?: return
        val items = message.carouselItems
        var index = intent.getIntExtra(EXTRA_CAROUSEL_INDEX, 0)
        when (intent.action) {
            ACTION_LEFT -> index -= 1
            ACTION_RIGHT -> index += 1
            ACTION_DELETE -> return
            ACTION_ITEM_CLICK, ACTION_OPEN -> {
                val url = if (intent.action == ACTION_ITEM_CLICK) items.getOrNull(index)?.targetUrl else message.url
                NotificationManagerCompat.from(context).cancel(message.messageSource, message.messageId)
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    if (url != null) it.data = android.net.Uri.parse(url)
                    context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                return
            }
        }
        if (items.isNotEmpty()) {
            val n = items.size
            val current = ((index % n) + n) % n
            val state = Intent(intent).putExtra(EXTRA_CAROUSEL_INDEX, current)
            onCarouselRender(context, state, message, items[(current + n - 1) % n], items[current], items[(current + 1) % n])
        } else {
            val notification = NotificationCompat.Builder(context, createNotificationChannel(context, message))
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(message.title)
                .setContentText(message.message)
                .setAutoCancel(true)
                .setContentIntent(getPendingIntent(context, 5, getContentIntent(intent.extras, context.packageName)))
                .build()
            runCatching { NotificationManagerCompat.from(context).notify(message.messageSource, message.messageId, notification) }
        }
    }

    open fun createNotificationChannel(context: Context, message: Message): String = "telnenix_default"

    open fun onCarouselRender(
        context: Context, intent: Intent, message: Message,
        leftCarouselItem: CarouselItem, currentCarouselItem: CarouselItem, rightCarouselItem: CarouselItem,
    ) {
    }

    private fun action(extras: Bundle?, packageName: String, action: String): Intent =
        Intent(action).setPackage(packageName).apply { if (extras != null) putExtras(extras) }

    fun getItemClickIntent(extras: Bundle?, packageName: String): Intent = action(extras, packageName, ACTION_ITEM_CLICK)
    fun getLeftItemIntent(extras: Bundle?, packageName: String): Intent = action(extras, packageName, ACTION_LEFT)
    fun getRightItemIntent(extras: Bundle?, packageName: String): Intent = action(extras, packageName, ACTION_RIGHT)
    fun getDeleteIntent(extras: Bundle?, packageName: String): Intent = action(extras, packageName, ACTION_DELETE)
    fun getContentIntent(extras: Bundle?, packageName: String): Intent = action(extras, packageName, ACTION_OPEN)

    private val flags = PendingIntent.FLAG_UPDATE_CURRENT or
        (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)

    fun getPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, flags)

    fun getCarouselDirectionIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, flags)

    fun getDeletePendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, flags)

    /** Loads the item's picture into the image view; a missing or unreadable picture is skipped. */
    fun loadCarouselImageToView(views: RemoteViews, viewId: Int, item: CarouselItem, onDone: () -> Unit) {
        val url = item.imageUrl
        if (!url.isNullOrBlank()) {
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                ?.let { views.setImageViewBitmap(viewId, it) }
        }
        onDone()
    }
}
