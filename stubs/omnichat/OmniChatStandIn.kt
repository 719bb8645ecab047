package omnichat

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltario.riesenv.EnvironmentHolder
import java.io.DataInputStream
import java.io.File
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * STAND-IN for the Omni chat's socket.io server, which can't be had here: socket.io 2 over engine.io protocol 3 (what
 * io.socket:socket.io-client 1.0.0 speaks) on its websocket transport, on 127.0.0.1:19480 (OmniSocket's port under the
 * ries.backend setting), path /omni-lead/front/socket.io/. On connect it asks the app to "auth", knows the user by the
 * Ries access token the app sends, which it checks with the backend (v1/users/checktoken), and answers "successAuth"
 * with that user's channel of the widget token and then the channel's "history". It holds the channels and their
 * messages in memory, from chat.json in stubs/backendstandin to begin with, stores each "message" the app sends and
 * confirms it with "delivered", and marks the messages the app has "readed".
 */
class OmniChatStandIn(recordsFile: File = File("stubs/backendstandin/chat.json")) {

    private val records: JsonObject = JsonParser.parseString(recordsFile.readText()).asJsonObject
    private val channels = records.getAsJsonArray("omniChannels").map { it.asJsonObject }

    /** Every message held: the records' and those the app has sent since [start]. */
    val messages: MutableList<JsonObject> =
        records.getAsJsonArray("omniMessages").map { it.asJsonObject.deepCopy() }.toMutableList()

    private var server: ServerSocket? = null
    private val connections = CopyOnWriteArrayList<Socket>()

    fun start() {
        server = ServerSocket().apply {
            reuseAddress = true
            bind(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT))
        }
        thread(isDaemon = true, name = "omnichat-standin") { accept(server!!) }
    }

    fun stop() {
        server?.close()
        server = null
        connections.forEach { it.close() }
        connections.clear()
    }

    private fun accept(server: ServerSocket) {
        while (!server.isClosed) {
            val client = runCatching { server.accept() }.getOrNull() ?: return
            connections += client
            thread(isDaemon = true, name = "omnichat-standin-client") {
                runCatching { serve(DataInputStream(client.getInputStream().buffered()), client.getOutputStream()) }
                connections -= client
                client.close()
            }
        }
    }

    // The websocket upgrade (RFC 6455), then engine.io's open packet, socket.io's connect to "/" and the "auth" ask.
    private fun serve(input: DataInputStream, output: OutputStream) {
        val request = generateSequence { input.line() }.takeWhile { it.isNotEmpty() }.toList()
        val key = request.firstOrNull { it.startsWith("Sec-WebSocket-Key:", true) }?.substringAfter(':')?.trim()
        if (key == null || !request.first().startsWith("GET $PATH?") || "transport=websocket" !in request.first()) {
            output.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return
        }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).toByteArray()))
        output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        send(output, "0" + JsonObject().apply {
            addProperty("sid", UUID.randomUUID().toString())
            add("upgrades", JsonArray())
            addProperty("pingInterval", 25000)
            addProperty("pingTimeout", 60000)
        })
        send(output, "40")
        emit(output, "auth")
        var channel: JsonObject? = null
        while (true) {
            val packet = input.frame(output) ?: return
            if (packet == "2") send(output, "3")
            if (!packet.startsWith("42")) continue
            val event = JsonParser.parseString(packet.substring(2)).asJsonArray
            val data = event.takeIf { it.size() > 1 }?.get(1)?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }?.asJsonObject
            when (event[0].asString) {
                "auth" -> {
                    val riesId = userOf(data!!["token"].asString) ?: continue
                    val found = channels.firstOrNull { it["widgetId"].asString == data["widgetId"].asString && it["riesId"].asLong == riesId }
                        ?: continue
                    channel = found
                    emit(output, "successAuth", found)
                    emit(output, "history", JsonObject().apply { add("messages", JsonArray().apply { history(found).forEach { add(it) } }) }.toString())
                }
                "message" -> channel?.let {
                    val attachment = data!!["type"].asString == "attachment"
                    val message = JsonObject().apply {
                        addProperty("id", synchronized(messages) { (messages.maxOfOrNull { it["id"].asLong } ?: 0) + 1 })
                        add("channelId", it["channelId"])
                        addProperty("type", "client")
                        addProperty("msgType", data["type"].asString)
                        addProperty("text", if (attachment) JsonObject().apply { add("attachments", JsonParser.parseString(data["attachments"].asString)) }.toString() else data["content"].asString)
                        add("time", data["date"])
                    }
                    synchronized(messages) { messages += message }
                    emit(output, "delivered", JsonObject().apply {
                        add("id", message["id"])
                        add("type", data["type"])
                        add("date", data["date"])
                        add(if (attachment) "attachments" else "content", data[if (attachment) "attachments" else "content"])
                    }.toString())
                }
                "readed" -> channel?.let {
                    val ids = data!!.getAsJsonArray("messageIds").map { id -> id.asLong }
                    synchronized(messages) { history(it).filter { message -> message["id"].asLong in ids }.forEach { message -> message.addProperty("viewed", "1") } }
                }
            }
        }
    }

    private fun history(channel: JsonObject) = synchronized(messages) { messages.filter { it["channelId"] == channel["channelId"] } }

    /** The Ries user id of the access token, as the backend's checktoken gives it. */
    private fun userOf(token: String): Long? {
        val backend = System.getProperty(EnvironmentHolder.BACKEND_PROPERTY) ?: return null
        val check = URL("${backend}api/v1/users/checktoken").openConnection() as HttpURLConnection
        check.setRequestProperty("Authorization", "Bearer $token")
        if (check.responseCode != 200) return null
        return JsonParser.parseString(check.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")["id"].asLong
    }

    /** A socket.io EVENT ("2") in an engine.io MESSAGE ("4"). */
    private fun emit(output: OutputStream, event: String, vararg data: Any) = send(output, "42" + JsonArray().apply {
        add(event)
        data.forEach { if (it is JsonElement) add(it) else add(it.toString()) }
    })

    /** One unmasked text frame, as a server sends. */
    private fun send(output: OutputStream, text: String) = synchronized(output) {
        val bytes = text.toByteArray()
        val length = when {
            bytes.size < 126 -> byteArrayOf(bytes.size.toByte())
            bytes.size < 65536 -> byteArrayOf(126, (bytes.size shr 8).toByte(), bytes.size.toByte())
            else -> byteArrayOf(127) + (7 downTo 0).map { (bytes.size.toLong() shr (it * 8)).toByte() }
        }
        output.write(byteArrayOf(0x81.toByte()) + length + bytes)
        output.flush()
    }

    /** The next text frame's text, unmasked; pings answered; null once the app closes. */
    private fun DataInputStream.frame(output: OutputStream): String? {
        while (true) {
            val first = read().takeIf { it >= 0 } ?: return null
            val second = readUnsignedByte()
            val length = when (val short = second and 0x7f) {
                126 -> readUnsignedShort().toLong()
                127 -> readLong()
                else -> short.toLong()
            }
            val mask = ByteArray(4).also { if ((second and 0x80) != 0) readFully(it) }
            val payload = ByteArray(length.toInt()).also { readFully(it) }
                .mapIndexed { i, byte -> (byte.toInt() xor mask[i % 4].toInt()).toByte() }.toByteArray()
            when (first and 0x0f) {
                TEXT -> return String(payload)
                CLOSE -> return null
                PING -> synchronized(output) { output.write(byteArrayOf(0x8a.toByte(), payload.size.toByte()) + payload) }
            }
        }
    }

    private fun DataInputStream.line(): String? = generateSequence { read().takeIf { it >= 0 && it != '\n'.code } }
        .map { it.toChar() }.joinToString("").trimEnd('\r')

    companion object {
        private const val PORT = 19480
        private const val PATH = "/omni-lead/front/socket.io/"
        private const val WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        private const val TEXT = 1
        private const val CLOSE = 8
        private const val PING = 9
    }
}
