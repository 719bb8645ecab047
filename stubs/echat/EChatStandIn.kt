package echat

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.veltario.esocket.Tuple
import com.veltario.esocket.internal.coders.PayloadDecoder
import com.veltario.esocket.internal.coders.PayloadEncoder
import com.veltario.esocket.internal.convertToLong
import com.veltario.esocket.internal.convertToString
import com.veltario.esocket.internal.type.Nill
import com.veltario.esocket.packet.PacketCode
import com.veltario.riesenv.EnvironmentHolder
import java.io.DataInputStream
import java.io.File
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLServerSocket
import kotlin.concurrent.thread
import nl.altindag.ssl.SSLFactory
import nl.altindag.ssl.pem.util.PemUtils

/**
 * STAND-IN for the EChat server, which can't be had here: EPackets (the project's own esocket codec) by HTTPS POST on
 * 127.0.0.1:19254, where Connections.createForHttp sends a release build, and the live TLS socket on 127.0.0.1:19443
 * (EChatInteractor's ESERVER_PORT) where the app connects and registers. It knows a user by the Ries access token
 * the app sends, which it checks with the backend (v1/users/checktoken, under the ries.backend setting); it holds the
 * chats, their users and messages in memory, from chat.json in stubs/backendstandin to begin with, and stores the
 * messages (with the links of their files, uploaded to the backend) and read marks that the app sends. Both ends use the self-signed pair in the app's assets
 * (echat_certificate.pem, echat_private_key.pem); [start] has the JVM trust that certificate for as long as it runs.
 */
class EChatStandIn(recordsFile: File = File("stubs/backendstandin/chat.json")) {

    private val records: JsonObject = JsonParser.parseString(recordsFile.readText()).asJsonObject
    private val users = records.getAsJsonArray("users").map { it.asJsonObject }
    private val chats = records.getAsJsonArray("chats").map { it.asJsonObject }

    /** Every message held: the records' and those the app has sent since [start]. */
    val messages: MutableList<JsonObject> =
        records.getAsJsonArray("messages").map { it.asJsonObject.deepCopy() }.toMutableList()

    private val tokens = mutableMapOf<String, JsonObject?>()
    private var http: HttpServer? = null
    private var socket: ServerSocket? = null
    private val connections = CopyOnWriteArrayList<java.net.Socket>()
    private var trustStore: File? = null

    fun start() {
        val certificate = { File(ASSETS, "echat_certificate.pem").inputStream() }
        val identity = PemUtils.loadIdentityMaterial(certificate(), File(ASSETS, "echat_private_key.pem").inputStream())
        val ssl = SSLFactory.builder().withIdentityMaterial(identity).withDefaultTrustMaterial().build()
        http = HttpsServer.create().apply {
            httpsConfigurator = HttpsConfigurator(ssl.sslContext)
            bind(InetSocketAddress(InetAddress.getLoopbackAddress(), HTTP_PORT), 0)
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
        socket = (ssl.sslServerSocketFactory.createServerSocket() as SSLServerSocket).apply {
            reuseAddress = true
            bind(InetSocketAddress(InetAddress.getLoopbackAddress(), SOCKET_PORT))
        }
        thread(isDaemon = true, name = "echat-standin") { accept(socket!!) }
        // The app trusts the JVM's trust store (SSLFactory.withDefaultTrustMaterial): ours while this runs.
        trustStore = File.createTempFile("echat-trust", ".p12").apply {
            deleteOnExit()
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            store.setCertificateEntry("echat", CertificateFactory.getInstance("X.509").generateCertificate(certificate()))
            outputStream().use { store.store(it, "echat".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore!!.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "echat")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    fun stop() {
        http?.stop(0)
        http = null
        socket?.close()
        socket = null
        connections.forEach { it.close() }
        connections.clear()
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
            .forEach(System::clearProperty)
        trustStore?.delete()
    }

    /**
     * A message that [ownerId] writes in [chatId], pushed (NEW_MESSAGE) over the live socket to every app connected, as
     * EChat does when a member writes. It is not held, so only the socket brings it.
     */
    fun push(chatId: Long, ownerId: Long, text: String) {
        val message = JsonObject().apply {
            addProperty("id", synchronized(messages) { (messages.maxOfOrNull { it["id"].asLong } ?: 0L) + 1 })
            addProperty("chatId", chatId)
            addProperty("ownerId", ownerId)
            addProperty("state", DELIVERED)
            addProperty("stamp", System.currentTimeMillis())
            addProperty("text", text)
        }
        connections.forEach { runCatching { send(it.getOutputStream(), PacketCode.NEW_MESSAGE, messageTuple(message)) } }
    }

    // The live socket: each packet is [length: 2][version][1][random id: 4][code: 4][payload], as ESocket writes.
    private fun accept(server: ServerSocket) {
        while (!server.isClosed) {
            val client = runCatching { server.accept() }.getOrNull() ?: return
            connections += client
            thread(isDaemon = true, name = "echat-standin-client") {
                runCatching {
                    val input = DataInputStream(client.getInputStream())
                    while (true) {
                        val packet = ByteArray(input.readUnsignedShort()).also { input.readFully(it) }
                        val code = PacketCode(packet.copyOfRange(6, 10))
                        val payload = with(PayloadDecoder) { packet.decodePayload(10) }
                        when (code) {
                            PacketCode.CONNECT -> send(client.getOutputStream(), PacketCode.CONNECTED, Nill())
                            PacketCode.REGISTER -> {
                                val token = (payload as Tuple.RawTuple).rawData[1].convertToString()
                                userOf(token)?.let { send(client.getOutputStream(), PacketCode.REGISTERED, it["id"].asLong) }
                                    ?: send(client.getOutputStream(), PacketCode.ERROR, error(401, "Unauthorized"))
                            }
                        }
                    }
                }
                connections -= client
                client.close()
            }
        }
    }

    private fun send(output: OutputStream, code: PacketCode, payload: Any) = synchronized(output) {
        val body = byteArrayOf(1, 1) + ByteArray(4) + code.bytes + PayloadEncoder.encode(payload)
        output.write(byteArrayOf((body.size shr 8).toByte(), body.size.toByte()) + body)
        output.flush()
    }

    // The HTTP API: the body is [1][random id: 4][code: 4][payload]; the answer the same, with the request's id.
    private fun answer(exchange: HttpExchange) {
        val request = exchange.requestBody.readBytes()
        val code = PacketCode(request.copyOfRange(5, 9))
        val payload = with(PayloadDecoder) { request.decodePayload(9) }
        val user = exchange.requestHeaders.getFirst("X-Tidy-Token")?.let(::userOf)
        val (status, answerCode, reply) = synchronized(messages) {
            if (user == null) Triple(401, PacketCode.ERROR, error(401, "Unauthorized")) else answer(user, code, payload)
        }
        val bytes = byteArrayOf(1) + request.copyOfRange(1, 5) + answerCode.bytes + PayloadEncoder.encode(reply)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(user: JsonObject, code: PacketCode, payload: Any): Triple<Int, PacketCode, Any> {
        val userId = user["id"].asLong
        return when (code) {
            PacketCode.GET_CHATS -> {
                val types = (payload as List<*>).map { it.convertToLong() }
                chats.filter { userId in it.memberIds() && it["type"].asLong in types }.map { chatTuple(it, userId) }
                    .takeIf { it.isNotEmpty() }?.let { Triple(200, PacketCode.CHATS_LIST, it) } ?: notFound()
            }
            PacketCode.GET_USERS -> {
                val ids = (payload as List<*>).map { it.convertToLong() }
                Triple(200, PacketCode.USERS_LIST, users.filter { it["id"].asLong in ids }.map(::userTuple))
            }
            PacketCode.GET_HISTORY -> {
                val (chatId, stamp, limit) = (payload as Tuple.RawTuple).rawData.map { it.convertToLong() }
                val chat = chats.firstOrNull { it["id"].asLong == chatId && userId in it.memberIds() } ?: return notFound()
                Triple(200, PacketCode.HISTORY, history(chat).filter { it["stamp"].asLong < stamp }
                    .takeLast(limit.toInt()).map(::messageTuple))
            }
            PacketCode.SEND_MESSAGE -> {
                val data = (payload as Tuple.RawTuple).rawData
                val chat = chats.firstOrNull { it["id"].asLong == data[2].convertToLong() && userId in it.memberIds() }
                    ?: return notFound()
                val message = JsonObject().apply {
                    addProperty("id", (messages.maxOfOrNull { it["id"].asLong } ?: 0) + 1)
                    addProperty("iid", data[0].convertToLong())
                    addProperty("type", data[1].convertToLong())
                    add("chatId", chat["id"])
                    addProperty("ownerId", userId)
                    addProperty("state", DELIVERED)
                    addProperty("stamp", System.currentTimeMillis())
                    addProperty("text", data[3].convertToString())
                    // A media message's files (MessageFileTuple: name, link of the upload, size, stamp, extension).
                    (data.getOrNull(4) as? List<*>)?.let { files ->
                        add("files", JsonArray().apply {
                            files.map { (it as Tuple.RawTuple).rawData }.forEach { file ->
                                add(JsonObject().apply { addProperty("name", file[0].convertToString()); addProperty("link", file[1].convertToString()) })
                            }
                        })
                    }
                }
                messages += message
                Triple(200, PacketCode.SENT_MESSAGE, Tuple.RawTuple(arrayOf(message["id"].asLong)))
            }
            PacketCode.SET_MESSAGE_STATE -> {
                val (ids, chatId, state) = (payload as Tuple.RawTuple).rawData
                val marked = (ids as List<*>).map { it.convertToLong() }
                messages.filter { it["chatId"].asLong == chatId.convertToLong() && it["id"].asLong in marked }
                    .forEach { it.addProperty("state", state.convertToLong()) }
                Triple(200, PacketCode.EMPTY, Nill())
            }
            PacketCode.USER_MORE_INFO_GET -> {
                val other = users.firstOrNull { it["id"].asLong == payload.convertToLong() } ?: return notFound()
                // Who asks about whom: an employee about a client (1) or an employee (2), a client about an employee (3).
                val requestType = if (user["type"].asInt == CLIENT) 3 else if (other["type"].asInt == CLIENT) 1 else 2
                val phones = other.getAsJsonArray("phones")?.map { it.asJsonObject }.orEmpty()
                    .map { Tuple.RawTuple(arrayOf(it["type"].asInt, it["number"].asString)) }
                Triple(200, PacketCode.USER_MORE_INFO, Tuple.RawTuple(arrayOf(
                    requestType, other["id"].asLong, null, null, if (other["showContacts"]?.asBoolean == true) 1 else 0,
                    null, null, Tuple.RawTuple(arrayOf(phones, other["email"]?.asString.orEmpty()))
                )))
            }
            else -> notFound()
        }
    }

    private fun userOf(token: String): JsonObject? = synchronized(tokens) {
        tokens.getOrPut(token.substringAfterLast(' ')) {
            val backend = System.getProperty(EnvironmentHolder.BACKEND_PROPERTY) ?: return null
            val check = URL("${backend}api/v1/users/checktoken").openConnection() as HttpURLConnection
            check.setRequestProperty("Authorization", "Bearer ${token.substringAfterLast(' ')}")
            if (check.responseCode != 200) return null
            val riesId = JsonParser.parseString(check.inputStream.reader().readText()).asJsonObject
                .getAsJsonObject("data")["id"].asLong
            users.firstOrNull { it["riesId"]?.asLong == riesId }
        }
    }

    private fun JsonObject.memberIds() = getAsJsonArray("members").map { it.asJsonObject["id"].asLong }

    private fun history(chat: JsonObject) = messages.filter { it["chatId"].asLong == chat["id"].asLong }
        .sortedBy { it["stamp"].asLong }

    // A ChatsListItemTuple's 17 slots, as EChat's CHATS_LIST gives them.
    private fun chatTuple(chat: JsonObject, userId: Long) = Tuple.RawTuple(arrayOf(
        chat["id"].asLong, 0L, chat["type"].asInt, chat["state"].asInt, null,
        history(chat).count { it["ownerId"].asLong != userId && it["state"].asInt < READ }.toLong(),
        null, Tuple.RawTuple(arrayOf(1, chat["cityId"].asLong)),
        chat["image"]?.asString.orEmpty(), chat["name"].asString, chat["description"]?.asString.orEmpty(),
        null, null, null,
        chat.getAsJsonArray("members").map { it.asJsonObject }.map { member ->
            Tuple.RawTuple(arrayOf(member["from"].asInt, member["id"].asLong, member["type"].asInt, member["role"].asInt, null))
        },
        null, history(chat).lastOrNull()?.let(::messageTuple)
    ))

    // A MessageItemTuple's 18 slots: slots 10 to 15 are not read by the app; slot 17 is the message's relation (an
    // object's: type 1, its id, a subtype), where the record has one.
    private fun messageTuple(message: JsonObject) = Tuple.RawTuple(arrayOf(
        message["id"].asLong, message["iid"]?.asLong ?: 0L, message["type"]?.asInt ?: 0, message["chatId"].asLong,
        message["ownerId"].asLong, message["state"].asInt, message["stamp"].asLong, message["text"].asString,
        null, 0, null, null, null, null, null, null, null,
        message.getAsJsonObject("relation")?.let { Tuple.RawTuple(arrayOf(it["type"].asLong, it["id"].asLong, it["subType"]?.asLong ?: 0L)) }
    ))

    // A ChatUserTuple: id, name, description, avatar, online, status, type, external ids, last activity.
    private fun userTuple(user: JsonObject) = Tuple.RawTuple(arrayOf(
        user["id"].asLong, user["name"].asString, user["description"]?.asString.orEmpty(), "",
        if (user["online"]?.asBoolean == true) 1 else 0, 1, user["type"].asInt,
        Tuple.RawTuple(arrayOf(user["lkId"]?.asLong, user["riesId"]?.asLong, user["id"].asLong)), null
    ))

    private fun error(code: Long, message: String) = Tuple.RawTuple(arrayOf(code, message))

    private fun notFound() = Triple(404, PacketCode.ERROR, error(404, "Not found"))

    companion object {
        private const val HTTP_PORT = 19254
        private const val SOCKET_PORT = 19443
        private const val CLIENT = 0
        private const val DELIVERED = 2
        private const val READ = 3
        private val ASSETS = File("src/main/assets")
    }
}
