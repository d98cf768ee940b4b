/*
 * Wraps an OkHttp WebSocket that exchanges STOMP text frames. When the socket opens it sends
 * CONNECT. On CONNECTED it reports the state and subscribes to destination. On MESSAGE it parses
 * the body as a CourierLiveLocation and passes positions to
 * CourierSocketManager.orderDetailFragment on the main thread. Both failure and server-side
 * closing run teardown, which acts only once and, while a manager is attached, posts DISCONNECTED
 * and schedules a reconnect. Frames go out through the webSocket field, so it has to be assigned
 * for CONNECT and SUBSCRIBE to be sent.
 */
package courier

import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

class StompClient(
        url: String,
        extra: String?,
        val destination: String?
) {

    var manager: CourierSocketManager? = null
    var webSocket: WebSocket? = null
    /**
     * Volatile because disconnect writes it on the caller's thread while the listener reads it on
     * OkHttp's socket thread.
     */
    @Volatile var closed = false
    val httpClient: OkHttpClient = OkHttpClient.Builder()
            .pingInterval(0, TimeUnit.MILLISECONDS)
            .build()

    companion object {

        // Every STOMP frame ends with this NUL character.
        val NUL = String(CharArray(1) { '\u0000' })

        fun teardown(client: StompClient, cause: Throwable?) {
            // The closed guard means onFailure, onClosing and an earlier disconnect together
            // produce only one teardown.
            if (client.closed) return
            client.closed = true
            // cancel drops the connection at once, without a close handshake.
            client.webSocket?.cancel()
            client.webSocket = null
            client.httpClient.dispatcher.executorService.shutdown()

            if (client.manager != null) {
                // Posted so that the state change and the reconnect scheduling run on the main
                // thread, like the other mainHandler tasks.
                CourierSocketManager.mainHandler.post {
                    client.manager?.setState(CourierSocketManager.ConnectionState.DISCONNECTED)
                    // The manager's destination is the order id; client.destination is the STOMP path.
                    client.manager?.scheduleReconnect(client.manager?.currentDestination)
                }
            }
        }

        fun log(tag: String, msg: String) {
            debugLog(
                ("\n            ---------- \uD83D\uDC49 $tag \uD83D\uDC48 ----------\n            " +
                        "${msg.replace(NUL, "<NUL>")}\n            ---------- \uD83D\uDC49 $tag END \uD83D\uDC48 ----------\n            ").trimIndent()
            )
        }

        // Sink for socket debug messages; it does not output anything.
        private fun debugLog(msg: String) {
        }
    }

    val listener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // By STOMP heart-beat rules, "0,10000" means the client sends no heart-beats and asks
            // the server for one every 10000 ms.
            val frame = "CONNECT\naccept-version:1.2,1.1,1.0\nheart-beat:0,10000\n\n$NUL"
            log("WS ▲ SEND", frame)
            this@StompClient.webSocket?.send(frame)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Frames that arrive after the client is closed are dropped.
            if (closed) return

            log("WS ▼ RECEIVE", text)

            when {
                // Frames are matched by the command at the start of the text.
                text.startsWith("CONNECTED") -> {
                    manager?.let {
                        CourierSocketManager.mainHandler.post {
                            it.setState(CourierSocketManager.ConnectionState.CONNECTED)
                        }
                    }
                    // A fixed id is enough because each client makes one subscription; the receipt
                    // header asks the broker to confirm it.
                    val sub = "SUBSCRIBE\n" +
                            "id:sub-0\n" +
                            "destination:$destination\n" +
                            "auto-delete:true\n" +
                            "receipt:r-sub-0\n\n" + NUL
                    log("WS ▲ SEND", sub)
                    this@StompClient.webSocket?.send(sub)
                }

                text.startsWith("MESSAGE") -> {
                    // The frame body follows the first blank line
                    val i = text.indexOf("\n\n")
                    val body = if (i != -1)
                        text.substring(i + 2)
                                .trim('\u0000', '\n', ' ')
                                .takeIf { it.isNotEmpty() } else null
                    body?.let { json ->
                        if (manager != null) {
                            CourierSocketManager.mainHandler.post {
                                val location = CourierSocketManager.gson.fromJson(json, CourierLiveLocation::class.java)
                                // Locations without usable coordinates are skipped, because
                                // toLatLng returns null for them.
                                location?.toLatLng()?.let { position ->
                                    CourierSocketManager.orderDetailFragment?.onCourierUpdated(location, position)
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            debugLog("🔴 [WS] failure: ${t.localizedMessage}")
            // A transport failure goes through the same teardown and reconnect path as a server
            // close.
            teardown(this@StompClient, t)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            debugLog("🔴 [WS] socket closing — code=$code")
            // Passes a null cause because a close started by the server carries no exception.
            teardown(this@StompClient, null)
        }
    }
}
