/*
 * Call screening service that lets every call through unchanged and, for incoming calls whose
 * number is in a registered list, posts a high-priority notification showing a caller label and
 * the number. The list and label come from the init config when it has them, else from
 * preferences; an empty list falls back to built-in defaults and a blank label to a fixed text.
 * Both the caller's number and the list entries are passed through Dimens.normalize before
 * comparing.
 */
package com.almedex.ceptesok.callerid

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import android.app.NotificationChannel
import com.almedex.ceptesok.R
import app.manager.InitConfigManager
import notification.NotificationBuilder
import notification.NotificationNotifier
import androidx.core.content.ContextCompat as PermissionChecker
import phone.CallerIdNumbers
import app.repository.PreferencesStore
import text.Dimens

class CepteSokCallScreeningService : CallScreeningService() {
    /**
     * The response is sent before any lookup, so the outcome of the call does not depend on the
     * matching or notification steps below.
     */
    override fun onScreenCall(callDetails: Call.Details) {
        // The call is always let through unchanged.
        respondToCall(callDetails, CallResponse.Builder().build())

        // Below Android Q the direction is not checked, so outgoing calls there are matched as
        // well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || callDetails.callDirection == Call.Details.DIRECTION_INCOMING) {
            // A call with no handle, or whose handle has no scheme-specific part, ends here
            // without a notification.
            val number = callDetails.handle?.schemeSpecificPart ?: return

            // Numbers from the init config, else the stored ones, else the built-in defaults
            var registered = (InitConfigManager.instance?.initConfig?.callIdentificationNumbers
                ?: PreferencesStore.Provider.getInstance(applicationContext)
                    .getString("CALL_IDENTIFICATION_NUMBERS"))
                ?.split(',', ';', '\n')
                ?.map { Dimens.normalize(it) }
                ?.filterNot { it.isBlank() }
                .orEmpty()
                .toSet()
            // A config value that is present but yields no non-blank entries does not fall back to
            // the stored string; it goes straight to the defaults, just like a missing one.
            if (registered.isEmpty()) {
                registered = CallerIdNumbers.defaultNumbers
            }
            val normalized = Dimens.normalize(number)

            // The blank check keeps a number that normalizes to blank from matching anything.
            if (normalized.isNotBlank() && registered.contains(normalized)) {
                val context = applicationContext
                // As with the numbers, a blank config label is not replaced by the stored label;
                // it falls straight through to the fixed text.
                val label = (InitConfigManager.instance?.initConfig?.callIdentificationLabel
                    ?: PreferencesStore.Provider.getInstance(applicationContext)
                        .getString("CALL_IDENTIFICATION_LABEL"))
                    ?.takeUnless { it.isBlank() }
                    ?: "Pocket Market"

                // On Android 13 and later nothing is shown unless POST_NOTIFICATIONS is granted;
                // earlier versions skip the check.
                if (
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    PermissionChecker.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Creating the channel on every match is allowed: a channel that already
                    // exists under this id is kept rather than duplicated.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.createNotificationChannel(
                            NotificationChannel(
                                "com.almedex.ceptesok.notification.caller_id_channel",
                                context.getString(R.string.app_notification_channel_caller_id_name),
                                NotificationManager.IMPORTANCE_HIGH
                            )
                        )
                    }

                    val notification = NotificationBuilder(context, "com.almedex.ceptesok.notification.caller_id_channel")
                        .apply {
                            optionalSetSmallIcon(R.drawable.ic_notification)
                            optionalSetContentTitle(context.getString(R.string.notification_caller_id_title, label))
                            optionalSetContentText(number)
                            setPriority(Notification.PRIORITY_HIGH)
                            setCategory(Notification.CATEGORY_CALL)
                            setAutoCancel(true)
                            // The notification removes itself after 60 000 ms, one minute, if not
                            // tapped.
                            setTimeoutAfter(60_000)
                        }
                        .optionalSetContentIntent(
                            context.packageManager
                                .getLaunchIntentForPackage(context.packageName)
                                ?.let {
                                    // Opens the app's launch activity; FLAG_IMMUTABLE is combined
                                    // with FLAG_UPDATE_CURRENT, so the intent can be refreshed by
                                    // the app but not altered by others.
                                    PendingIntent.getActivity(
                                        context,
                                        850800,
                                        it,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )
                                }
                        )
                        .build()

                    // The id is fixed, so a later matched call replaces the earlier notification
                    // instead of adding a second one.
                    NotificationNotifier(context).showNotification(
                        tag = null,
                        id = 850800,
                        notification = notification
                    )
                }
            }
        }
    }
}
