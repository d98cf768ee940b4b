// Stand-in for the Telnenix marketing SDK facade (push, inbox, in-app, device events). The vendor SDK
// is not served by any registry this build reaches; this keeps an in-process inbox and delivers the
// pushes it is handed to the app's NotificationReceiver, with no vendor backend behind it.
package com.telnenix.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.data.remote.api.DeviceConfigurationPreference
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessageData
import com.telnenix.sdk.domain.push.model.Message
import com.telnenix.sdk.push.NotificationReceiver
import com.telnenix.sdk.util.ContextHolder
import com.telnenix.sdk.util.TelnenixLogger
import com.telnenix.sdk.util.TelnenixUtils
import java.lang.ref.WeakReference

object Telnenix {

    var initialized = false
        private set
    var token: String? = null
        private set
    var contactKey: String? = null
        private set
    var deviceId: String? = null
        private set
    var deviceConfigurationPreference: DeviceConfigurationPreference = DeviceConfigurationPreference.Google
        private set
    private var restartAfterPushClick = true
    private var developmentStatus = false
    private var currentActivity: WeakReference<Activity>? = null

    /** Inbox, newest first. */
    private val inbox = ArrayList<InboxMessage>()

    /** Device events sent by the app (name and parameters), in order. */
    val deviceEvents = ArrayList<Pair<String, Map<String, Any>>>()

    fun init(
        context: Context,
        appAlias: String? = null,
        apiKey: String? = null,
        deviceId: String? = null,
        deviceConfigurationPreference: DeviceConfigurationPreference = DeviceConfigurationPreference.Google,
        initForGeofence: Boolean = false,
    ) {
        ContextHolder.resetContext(context)
        if (deviceId != null) this.deviceId = deviceId
        if (!initForGeofence || !initialized) this.deviceConfigurationPreference = deviceConfigurationPreference
        initialized = true
        TelnenixLogger.debug("init alias=${appAlias != null} geofence=$initForGeofence")
    }

    fun setLogStatus(enabled: Boolean) {
        TelnenixLogger.enabled = enabled
    }

    fun restartApplicationAfterPushClick(restart: Boolean) {
        restartAfterPushClick = restart
    }

    fun setDevelopmentStatus(development: Boolean) {
        developmentStatus = development
    }

    fun setContactKey(key: String?) {
        contactKey = key
    }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
        ContextHolder.resetContext(activity)
    }

    fun onNewToken(token: String) {
        this.token = token
    }

    /**
     * A Telnenix push: its message goes into the inbox and is handed, as an ordered broadcast inside
     * this package, to the app's [NotificationReceiver] (action [NotificationReceiver.ACTION_PUSH]).
     */
    fun onMessageReceived(data: Map<String, String>?) {
        if (data == null || !TelnenixUtils.showTelnenixNotification(data)) return
        val message = Message.fromData(data)
        synchronized(inbox) {
            inbox.removeAll { it.id == message.pushId }
            inbox.add(0, InboxMessage(message.pushId, false,
                InboxMessageData(message.title, message.message, message.mediaUrl, message.url, System.currentTimeMillis())))
        }
        val context = ContextHolder.context ?: return
        context.sendBroadcast(Intent(NotificationReceiver.ACTION_PUSH).setPackage(context.packageName)
            .putExtra(NotificationReceiver.EXTRA_MESSAGE, message))
    }

    fun getInboxMessages(pageSize: Int, offset: Int, callback: TelnenixCallback<MutableList<InboxMessage>>) {
        val page = synchronized(inbox) {
            inbox.drop(offset).take(pageSize).map { it.copy() }.toMutableList()
        }
        Handler(Looper.getMainLooper()).post { callback.onResult(page) }
    }

    fun setInboxMessageAsClicked(id: String) {
        synchronized(inbox) { inbox.filter { it.id == id }.forEach { it.isClicked = true } }
    }

    fun deleteInboxMessage(id: String) {
        synchronized(inbox) { inbox.removeAll { it.id == id } }
    }

    /** No in-app campaign is configured on this host, so there is never one to show. */
    fun showRealTimeInApp(activity: Activity, screenName: String? = null) {
        TelnenixLogger.debug("no in-app message for ${screenName ?: activity.javaClass.simpleName}")
    }

    fun sendDeviceEvent(event: String, parameters: Map<String, Any>) {
        synchronized(deviceEvents) { deviceEvents.add(event to HashMap(parameters)) }
    }
}
