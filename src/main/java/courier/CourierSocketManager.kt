/*
 * Keeps one process-wide courier tracking session. ensureStarted records the destination, marks
 * the session active and asks subscriptionCallback for a subscription; the reply is passed on to
 * ActionLambda. setState stores each state change and posts it to orderDetailFragment on the main
 * thread. After a socket drops, scheduleReconnect and reconnectTask request the subscription
 * again, at most three times per session. disconnect cancels pending retries, sends a STOMP
 * DISCONNECT if the socket is still open, and clears the session fields that StompClient also
 * reads.
 */
package courier

import android.os.Handler
import android.os.Looper
import app.location.LatLng2
import com.google.gson.Gson
import app.actions.ActionLambda
import com.almedex.ceptesok.model.response.CourierSubscriptionResponse
import kotlin.math.pow

object CourierSocketManager {

    @JvmField val gson = Gson()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var socket: StompClient? = null
    private var state = ConnectionState.IDLE
    @JvmField var currentDestination: String? = null

    @JvmField var active = false
    @JvmField var retryCount = 0

    enum class ConnectionState { IDLE, CONNECTING, CONNECTED, DISCONNECTED, FAILED }

    @JvmField var orderDetailFragment: CourierListener? = null

    /**
     * Must be set before ensureStarted; if it is null, no subscription is requested and the state
     * stays CONNECTING.
     */
    var subscriptionCallback: ((destination: String, onResponse: (CourierSubscriptionResponse?) -> Unit) -> Unit)? = null

    @JvmStatic fun scheduleReconnect(destination: String?) {
        // Does nothing unless the given destination is the current one.
        if (currentDestination == destination) {
            if (retryCount < 3) {
                retryCount++
                // Exponential back-off, capped at 30 seconds
                val delay = (2.0.pow(retryCount.toDouble())).coerceAtMost(30.0)
                // Removing first keeps at most one reconnect pending.
                mainHandler.removeCallbacks(reconnectTask)
                mainHandler.postDelayed(reconnectTask, (delay * 1000).toLong())
            }
        }
    }


    val reconnectTask = Runnable {
        // The subscription response opens the socket again.
        currentDestination?.let { destination -> subscriptionCallback?.invoke(destination) { response -> ActionLambda(destination, 7, response).invoke() } }
    }

    @JvmStatic fun setState(state: ConnectionState) {
        this.state = state
        // The field changes at once on the calling thread, but the listener hears about it later
        // on the main looper.
        mainHandler.post { orderDetailFragment?.onStateChanged(state) }
    }

    @JvmStatic fun disconnect(resetState: Boolean = true) {
        currentDestination = null
        active = false
        mainHandler.removeCallbacks(reconnectTask)
        val client = socket
        if (client != null) {
            // Detaching the manager makes this client's later teardown skip the DISCONNECTED state
            // and the reconnect.
            client.manager = null
        }
        if (client != null && !client.closed) {
            // Marking the client closed first makes teardown and onMessage ignore it from now on.
            client.closed = true
            val frame = "DISCONNECT\n\n" + StompClient.NUL
            StompClient.log("WS ▲ SEND", frame)
            client.webSocket?.send(frame)
            // Code 1000 is the WebSocket normal-closure code.
            client.webSocket?.close(1000, null)
            client.webSocket = null
            client.httpClient.dispatcher.executorService.shutdown()
        }
        socket = null

        // ensureStarted passes false because it sets CONNECTING right after, so no IDLE
        // notification comes in between.
        if (resetState) setState(ConnectionState.IDLE)
    }

    /**
     * Starts tracking the order's courier unless it is already tracked: asks for a subscription
     * (path and token) and lets the reply connect the socket.
     */
    @JvmStatic fun ensureStarted(destination: String) {
        // Repeated calls for a destination that is already active or connected return early
        // instead of reconnecting.
        if (currentDestination == destination && (active || socket != null)) return
        disconnect(false)
        currentDestination = destination
        active = true
        // Resetting the count gives the new session its full three retries.
        retryCount = 0
        setState(ConnectionState.CONNECTING)
        subscriptionCallback?.invoke(destination) { response -> ActionLambda(destination, 7, response).invoke() }
    }

    /**
     * Every callback reaches the listener through mainHandler posts, so it runs on the main
     * thread.
     */
    interface CourierListener {
        fun onCourierUpdated(location: CourierLiveLocation, position: LatLng2)
        fun onDestinationResolved(destination: LatLng2)
        fun onCourierCompleted()
        fun onUnavailable()
        fun onStateChanged(state: ConnectionState)
    }
}
