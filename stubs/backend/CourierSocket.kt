/*
 * STAND-IN, not product code: the courier live-location feed of the backend stand-in. A WebSocket
 * server on loopback that speaks the STOMP frames the app's courier client uses (CONNECT, SUBSCRIBE,
 * DISCONNECT) and sends each position published for an order to the subscribers of that order's path.
 * A connection must carry the token that api/v1/courier-subscription/{id} gave for that path.
 */
package backend

import com.google.gson.JsonObject
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Serves a STOMP-over-WebSocket feed of courier positions on a loopback port picked by the system.
 * start accepts sockets on a daemon thread and gives each socket its own Conn thread, which does
 * the HTTP upgrade and then answers STOMP frames. A SUBSCRIBE is kept only when its destination is
 * /topic/courier/ followed by the Bearer token without its courier- prefix. publish stores the
 * last position for each path and pushes it to every connection listed under that path. close
 * removes a connection from all lists.
 */
class CourierSocket {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val subscribers = ConcurrentHashMap<String, CopyOnWriteArrayList<Conn>>()
    private val messageIds = AtomicInteger()

    val url: String get() = "ws://127.0.0.1:${server.localPort}/websocket/courier-location"
    /** The STOMP commands received, in order ("CONNECT", "SUBSCRIBE /topic/courier/7003", ...). */
    val received = CopyOnWriteArrayList<String>()
    /** The last position of each path, sent at once to a new subscriber. */
    val positions = ConcurrentHashMap<String, JsonObject>()

    fun path(orderId: Long) = "/topic/courier/$orderId"
    fun token(orderId: Long) = "courier-$orderId"
    fun subscribed(orderId: Long) = subscribers[path(orderId)].orEmpty().isNotEmpty()

    fun start(): CourierSocket = apply {
        thread(isDaemon = true, name = "courier-socket") {
            while (!server.isClosed) {
                val s = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { Conn(s).serve() }
            }
        }
    }

    fun stop() {
        server.close()
        subscribers.values.flatten().forEach { it.close() }
    }

    /** The connections following [orderId]'s courier are cut, as a dropped network cuts them. */
    fun drop(orderId: Long) = subscribers[path(orderId)].orEmpty().forEach { it.close() }

    /** The courier of [orderId] reports a position: every subscriber of the order's path gets it. */
    fun publish(orderId: Long, latitude: Double, longitude: Double, status: String = "ON_THE_WAY") {
        val body = obj("eventType" to "FULFILLMENT_GPS_CREATED", "plateNumber" to "34 KRY 34", "time" to System.currentTimeMillis().toString(),
            "latitude" to latitude.toString(), "longitude" to longitude.toString(), "status" to status)
        positions[path(orderId)] = body
        subscribers[path(orderId)].orEmpty().forEach { it.message(path(orderId), body) }
    }

    private inner class Conn(private val socket: Socket) {
        private val input: InputStream = socket.getInputStream()
        private val output: OutputStream = socket.getOutputStream()
        private var token: String? = null
        private val subscriptions = HashMap<String, String>()   // path -> subscription id

        fun serve() {
            try {
                if (handshake()) while (true) {
                    val text = readFrame() ?: break
                    if (!stomp(text)) break
                }
            } catch (e: IOException) {
            } finally { close() }
        }

        private fun handshake(): Boolean {
            val lines = generateSequence { readLine().takeIf { it.isNotEmpty() } }.toList()
            val headers = lines.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val key = headers["sec-websocket-key"]
            if (!lines.firstOrNull().orEmpty().startsWith("GET /websocket/courier-location") || key == null) {
                output.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray()); return false
            }
            token = headers["authorization"]?.removePrefix("Bearer ")?.trim()
            val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
            output.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\nSec-WebSocket-Protocol: v12.stomp\r\n\r\n").toByteArray())
            output.flush()
            return true
        }

        private fun readLine(): String {
            val b = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0 || c == '\n'.code) return b.toString().trimEnd('\r')
                b.append(c.toChar())
            }
        }

        /** The next text frame's payload (answering pings, ignoring others); null on close. */
        private fun readFrame(): String? {
            // Unlike RFC 6455, which requires fragments to be joined, this reader returns a text
            // frame at once without checking FIN, and it drops continuation, binary and pong
            // frames.
            while (true) {
                val b0 = input.read(); val b1 = input.read()
                if (b0 < 0 || b1 < 0) return null
                var len = (b1 and 0x7f).toLong()
                if (len == 126L) len = ((input.read() shl 8) or input.read()).toLong()
                else if (len == 127L) len = (0 until 8).fold(0L) { a, _ -> (a shl 8) or input.read().toLong() }
                val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
                val data = input.readNBytes(len.toInt())
                if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (b0 and 0x0f) {
                    0x1 -> return String(data, Charsets.UTF_8)
                    0x8 -> return null
                    0x9 -> send(0xA, data)
                }
            }
        }

        @Synchronized private fun send(opcode: Int, data: ByteArray) {
            output.write(0x80 or opcode)
            when {
                data.size < 126 -> output.write(data.size)
                data.size < 65536 -> { output.write(126); output.write(data.size shr 8); output.write(data.size and 0xff) }
                else -> { output.write(127); for (i in 7 downTo 0) output.write(((data.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            output.write(data)
            output.flush()
        }

        private fun frame(command: String, headers: List<Pair<String, String>>, body: String = "") =
            send(0x1, (command + "\n" + headers.joinToString("") { "${it.first}:${it.second}\n" } + "\n" + body + "\u0000").toByteArray())

        /** Answers one STOMP frame; false ends the connection. */
        private fun stomp(text: String): Boolean {
            val lines = text.trimStart('\n', '\r').substringBefore("\n\n").lines()
            val command = lines.first().trim()
            val h = lines.drop(1).associate { it.substringBefore(':') to it.substringAfter(':') }
            received.add(listOfNotNull(command, h["destination"]).joinToString(" "))
            when (command) {
                "CONNECT", "STOMP" -> frame("CONNECTED", listOf("version" to "1.2", "heart-beat" to "0,0"))
                "SUBSCRIBE" -> {
                    val path = h["destination"].orEmpty()
                    if (token == null || path != "/topic/courier/" + token!!.removePrefix("courier-")) {
                        frame("ERROR", listOf("message" to "Access denied"), "Bu kurye konumunu izleme yetkiniz yok")
                        return false
                    }
                    subscriptions[path] = h["id"].orEmpty()
                    h["receipt"]?.let { frame("RECEIPT", listOf("receipt-id" to it)) }
                    subscribers.getOrPut(path) { CopyOnWriteArrayList() }.add(this)
                    positions[path]?.let { message(path, it) }
                }
                "DISCONNECT" -> { h["receipt"]?.let { frame("RECEIPT", listOf("receipt-id" to it)) }; return false }
            }
            return true
        }

        fun message(path: String, body: JsonObject) = try {
            frame("MESSAGE", listOf("destination" to path, "subscription" to subscriptions[path].orEmpty(),
                "message-id" to messageIds.incrementAndGet().toString(), "content-type" to "application/json"), body.toString())
        } catch (e: IOException) { close() }

        fun close() {
            subscribers.values.forEach { it.remove(this) }
            try { socket.close() } catch (e: IOException) {}
        }
    }
}
