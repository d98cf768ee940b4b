/*
 * Subclasses the push SDK's NotificationReceiver to draw carousel pushes. When the SDK calls
 * onCarouselRender with a message and its left, current and right items, the override builds a
 * collapsed and an expanded RemoteViews from app layouts. It wires the arrow, item, content and
 * dismiss taps to PendingIntents made by base-class helpers, then posts the result. The channel id
 * comes from createNotificationChannel, which the render path also calls itself before building.
 * The notification is keyed by message source and id, so a later render for the same message
 * replaces the earlier one instead of adding another.
 */
package com.almedex.ceptesok.helper

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telnenix.sdk.domain.push.model.CarouselItem
import com.telnenix.sdk.domain.push.model.Message
import com.telnenix.sdk.push.NotificationReceiver
import com.almedex.ceptesok.R

/**
 * Renders Telnenix carousel pushes with the app's own layouts and posts them on a single app
 * channel.
 */
class TelnenixPushNotificationReceiver : NotificationReceiver() {

    /**
     * Returns the same fixed id on every API level; on Android O and above it also registers that
     * channel with high importance and a localized name, and registering an existing id again does
     * not create a second channel.
     */
    override fun createNotificationChannel(context: Context, message: Message): String {
        val channelName = context.getString(R.string.default_channel_name)
        // Channels exist only from API 26; below that the id is still returned and
        // NotificationCompat ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "com.almedex.ceptesok.notification.default_channel",
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        // This must equal the id registered above, because the builder posts to whatever this
        // method returns.
        return "com.almedex.ceptesok.notification.default_channel"
    }

    override fun onCarouselRender(
        context: Context, intent: Intent,
        message: Message, leftCarouselItem: CarouselItem, currentCarouselItem: CarouselItem, rightCarouselItem: CarouselItem
    ) {
        // The superclass render runs before the permission check, so it happens even when this
        // override posts nothing.
        super.onCarouselRender(context, intent, message, leftCarouselItem, currentCarouselItem, rightCarouselItem)
        // Without POST_NOTIFICATIONS granted, nothing is built or posted here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val title = currentCarouselItem.getTitle()
        val description = currentCarouselItem.getDescription()

        val currentItemClickPI = getItemClickIntent(intent.extras, context.packageName)
        val leftItemClickPI = getLeftItemIntent(intent.extras, context.packageName)
        val rightItemClickPI = getRightItemIntent(intent.extras, context.packageName)
        val dismissPI = getDeleteIntent(intent.extras, context.packageName)
        val contentPI = getContentIntent(intent.extras, context.packageName)

        // Request codes are offset from initialRequestCode (0, 1, 2, 4, 5) so the five
        // PendingIntents stay distinct; PendingIntents with the same request code and equal
        // intents would be matched to one another.
        val itemClick = getPendingIntent(context, initialRequestCode, currentItemClickPI)
        val itemLeft = getCarouselDirectionIntent(context, initialRequestCode + 1, leftItemClickPI)
        val itemRight = getCarouselDirectionIntent(context, initialRequestCode + 2, rightItemClickPI)
        val dismissed = getDeletePendingIntent(context, initialRequestCode + 4, dismissPI)
        val contentIntent = getPendingIntent(context, initialRequestCode + 5, contentPI)

        // The collapsed view shows only the message's own title and text; the expanded view adds
        // the current item's title and description.
        val smallView = RemoteViews(context.packageName, R.layout.dn_carousel_collapsed)
        smallView.setTextViewText(R.id.tvTitle, message.title)
        smallView.setTextViewText(R.id.tvMessage, message.message)

        val expandedView =
            RemoteViews(context.packageName, R.layout.dn_carousel_expanded_with_text)
        expandedView.setTextViewText(R.id.tvTitle, message.title)
        expandedView.setTextViewText(R.id.tvMessage, message.message)
        expandedView.setTextViewText(R.id.tvCarouselTitle, title)
        expandedView.setTextViewText(R.id.tvCarouselDescription, description)

        // Arrow taps use the direction PendingIntents, while the current image, title and
        // description all share itemClick, so any of them opens the current item.
        expandedView.setOnClickPendingIntent(R.id.ivArrowLeft, itemLeft)
        expandedView.setOnClickPendingIntent(R.id.ivCarouselCurrent, itemClick)
        expandedView.setOnClickPendingIntent(R.id.tvCarouselTitle, itemClick)
        expandedView.setOnClickPendingIntent(R.id.tvCarouselDescription, itemClick)
        expandedView.setOnClickPendingIntent(R.id.ivArrowRight, itemRight)

        // Registering the channel here ensures it exists before notify, whether or not the SDK
        // asked for it earlier.
        val notificationChannelId = createNotificationChannel(context, message)
        // All three images load into the expanded view before it is attached to the builder; the
        // empty lambdas discard the load callbacks.
        loadCarouselImageToView(expandedView, R.id.ivCarouselLeft, leftCarouselItem, { })
        loadCarouselImageToView(expandedView, R.id.ivCarouselCurrent, currentCarouselItem, { })
        loadCarouselImageToView(expandedView, R.id.ivCarouselRight, rightCarouselItem, { })

        val notification =
            NotificationCompat.Builder(context, notificationChannelId).apply {
                setSmallIcon(R.drawable.dn_ic_luna)
                setCustomContentView(smallView)
                setCustomBigContentView(expandedView)
                setContentIntent(contentIntent)
                setDeleteIntent(dismissed)
            }.build()

        // Flags are set on the built Notification: auto-cancel removes it when the content is
        // tapped, and only-alert-once keeps re-posts under the same tag and id from alerting
        // again.
        notification.flags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // The tag is messageSource and the id is messageId, so together they identify this
        // message's notification for updates and cancels.
        notificationManagerCompat.notify(
            message.messageSource,
            message.messageId,
            notification
        )
    }

    companion object {
        /**
         * Base from which all five request-code offsets above are counted; changing it shifts all
         * of them.
         */
        const val initialRequestCode: Int = 0
        /** Read only to make sure the class is initialized. */
        @JvmField val initMarker = 0
    }
}
