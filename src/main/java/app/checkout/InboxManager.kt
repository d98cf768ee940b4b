package app.checkout

import app.actions.BasePage
import app.actions.PushNotificationController
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.callback.TelnenixError
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import app.manager.InitConfigManager
import app.permission.BaseManager
import java.util.ArrayList

/**
 * Manages the Telnenix inbox messages.
 * Fetches the messages on login and on push notifications, exposes subsets by ID length,
 * and posts [refreshEvent] so listeners can refresh their views.
 */
class InboxManager : BaseManager() {

    /**
     * getInstance creates the sInstance lazily. onDestroyed clears it, so the next getInstance
     * after a logout starts with an empty list.
     */
    companion object {
        @JvmField var sInstance: InboxManager? = null
        @get:JvmName("requireInstance")
        val instance: InboxManager get() = InstanceHolder.getInstance()
        fun getInstance(): InboxManager = InstanceHolder.getInstance()
        val refreshEvent: Int = BasePage.nextEventId()
    }

    var messages: ArrayList<InboxMessage> = ArrayList()

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == LoginManager.successEventCode) {
            fetchMessages(false)
        } else if (eventId == LoginManager.logoutEventCode) {
            messages = ArrayList()
            destroy()
        } else if (eventId == PushNotificationController.EVENT_PUSH_NOTIFICATION_RECEIVED) {
            fetchMessages(false)
        }
    }

    override fun onDestroyed() {
        sInstance = null
    }

    /**
     * Does nothing while logged out. A progress shown here is hidden in both the result and the
     * error callbacks.
     */
    fun fetchMessages(showProgress: Boolean) {
        if (!LoginManager.instance.loggedIn) return
        if (showProgress) {
            this.showProgress()
        }
        // Falls back to 25 when the config or its count is missing. The offset is always 0, so
        // only the first page is fetched.
        val pageSize = InitConfigManager.instance.initConfig?.listedNotificationCount ?: 25
        Telnenix.getInboxMessages(pageSize, 0, InboxFetchCallback(showProgress, this))
    }

    /**
     * Together with getShortIdMessages, this splits messages by whether the ID is 38 characters
     * long. Both return new lists.
     */
    fun getLongIdMessages(): ArrayList<InboxMessage> =
        ArrayList(messages.filter { it.id.length == 38 })

    fun getShortIdMessages(): ArrayList<InboxMessage> =
        ArrayList(messages.filter { it.id.length != 38 })

    /**
     * Fetches the inbox like fetchMessages(false) and suspends until the answer has replaced the
     * messages; on error the messages are kept.
     */
    suspend fun refreshMessages() = kotlinx.coroutines.suspendCancellableCoroutine<Unit> { cont ->
        val pageSize = InitConfigManager.instance.initConfig?.listedNotificationCount ?: 25
        Telnenix.getInboxMessages(pageSize, 0, object : TelnenixCallback<MutableList<InboxMessage>> {
            override fun onResult(result: MutableList<InboxMessage>) {
                messages = ArrayList(result)
                if (cont.isActive) cont.resumeWith(Result.success(Unit))
            }

            override fun onError(error: TelnenixError) {
                if (cont.isActive) cont.resumeWith(Result.success(Unit))
            }
        })
    }

    /** Marks one message read (clicked); the inbox is fetched again 1,000 ms later. */
    fun markAsRead(id: String) { Telnenix.setInboxMessageAsClicked(id); postDelayed({ fetchMessages(false) }, 1_000) }

    /** Deletes one message; the inbox is fetched again 1,000 ms later. */
    fun deleteMessage(id: String) { Telnenix.deleteInboxMessage(id); postDelayed({ fetchMessages(false) }, 1_000) }

    fun getUnclickedCount(): Int =
        messages.filter { !it.isClicked }.size

    private class InboxFetchCallback(
        private val showProgress: Boolean,
        private val manager: InboxManager
    ) : TelnenixCallback<MutableList<InboxMessage>> {

        override fun onResult(result: MutableList<InboxMessage>) {
            if (showProgress) manager.hideProgress()
            // The old list object is emptied before the copy replaces it, so anyone still holding
            // it sees no messages.
            manager.messages.clear()
            manager.messages = ArrayList(result)
            sendImmediately(manager, refreshEvent)
        }

        /**
         * Messages are kept on error, but the event is still sent so listeners can refresh.
         */
        override fun onError(error: TelnenixError) {
            val manager = this.manager
            if (showProgress) manager.hideProgress()
            sendImmediately(manager, refreshEvent)
        }
    }

    object InstanceHolder {
        @get:JvmName("instanceValue")
        val instance: InboxManager get() = getInstance()

        fun getInstance(): InboxManager {
            if (sInstance == null) sInstance = InboxManager().also { it.messages = ArrayList() }
            return sInstance!!
        }
    }
}
