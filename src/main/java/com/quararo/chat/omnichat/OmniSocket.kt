/*
 * Keeps one socket.io connection to the chat service for a single channel token and exposes what
 * arrives as Rx streams. initSocket builds the socket and binds server events to handlers. The
 * server's "auth" event makes the client send credentials. "successAuth" stores the consultant and
 * starts resending error messages for that channel. "history", "message" and "delivered" feed one
 * shared message list. Consultant, history, connection status and typing each live in a
 * BehaviorRelay, so a new subscriber gets the latest value at once. connect and disconnect build
 * the socket lazily, but the send methods use the socket directly and need it built first.
 */
package com.quararo.chat.omnichat

import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.ChatPreviewUi
import com.core.models.data.chat.omni.Consultant
import com.core.models.data.chat.omni.message.OmniChatReceiveMessage
import com.core.models.data.chat.omni.message.OmniChatSendMessage
import com.core.models.data.chat.omni.message.OmniMessageContent
import com.core.models.data.chat.omni.message.OmniUpdateConsultant
import com.core.models.data.chat.omni.token.OmniToken
import com.core.stuffs.numbers.orZero
import com.quararo.chat.ConnectionStatus
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.profile.ries.dataspace.Profile
import com.veltario.riesenv.EnvironmentHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.Polling
import io.socket.engineio.client.transports.WebSocket
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

/**
 * Per-user, per-channel chat session; dispose only tears down the Rx subscriptions it holds, and
 * the socket connection itself is closed by disconnect().
 */
class OmniSocket(
    private val profile: Profile,
    private val userToken: String,
    private val channelToken: OmniToken,
    private val sendErrorMessageListener: SendErrorMessageListener,
    private val buildTypeName: String
) : Disposable {

    /**
     * Called after each successful auth with the channelId the server just assigned.
     */
    interface SendErrorMessageListener {

        fun sendErrorMessages(channelId: Long): Completable

    }

    /**
     * Each subscription is kept so a restart can dispose the previous one, and so that dispose and
     * isDisposed cover it.
     */
    private var socketDispose: Disposable? = null

    private var connectionDispose: Disposable? = null

    private var pingDispose: Disposable? = null

    private var sendErrorMessagesDispose: Disposable? = null

    private var typingDispose: Disposable? = null

    /**
     * Assigned only in initSocket; any send or read before that fails with
     * UninitializedPropertyAccessException, which fromAction turns into onError.
     */
    private lateinit var socket: Socket

    /**
     * Starts from a default Consultant(), so channelId and observeChat have a value before auth
     * succeeds.
     */
    private val consultantRelay: BehaviorRelay<Consultant> = BehaviorRelay.createDefault(Consultant())

    /**
     * appendToHistory mutates this list in place and re-emits the same instance, while saveHistory
     * and readInCache replace it with a new list.
     */
    private val historyRelay: BehaviorRelay<MutableList<OmniChatReceiveMessage>> = BehaviorRelay.createDefault(mutableListOf())

    private val connectionRelay: BehaviorRelay<ConnectionStatus> = BehaviorRelay.createDefault(ConnectionStatus.NONE)

    private val typingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Receives raw "typing" events; typingRelay is the debounced view that subscribers see.
     */
    private val innerTypingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Reflects the consultant from the last successAuth; before that it comes from the default
     * Consultant().
     */
    val channelId: Long
        get() = consultantRelay.value?.channelId.orZero()

    val connectionStatus: ConnectionStatus
        get() = connectionRelay.value ?: ConnectionStatus.NONE

    override fun isDisposed(): Boolean {
        // True only when every subscription is either absent or disposed, so an instance that was
        // never initialized reports itself as disposed.
        return (socketDispose?.isDisposed ?: true) &&
                (pingDispose?.isDisposed ?: true) &&
                (connectionDispose?.isDisposed ?: true) &&
                (sendErrorMessagesDispose?.isDisposed ?: true) &&
                (typingDispose?.isDisposed ?: true)
    }

    override fun dispose() {
        socketDispose?.dispose()
        connectionDispose?.dispose()
        pingDispose?.dispose()
        sendErrorMessagesDispose?.dispose()
        typingDispose?.dispose()
    }

    private var isInitialized = false

    fun initSocket() {

        // Сервер слишком часто присылает ивент 'typing', показываем обзервером вид "печатает" и
        // сбрасываем по прошествии последнего ивента в течение 2х секунд. +знаем что есть печатание
        typingDispose?.dispose()
        // Each true passes straight to typingRelay, and debounce emits only after 2000 ms without
        // a new event, which resets typing to false; with events at 0, 500 and 1200 ms, "typing"
        // shows at 0 ms and clears at 3200 ms.
        typingDispose = innerTypingRelay
            .doOnNext {
                typingRelay.accept(it)
            }
            .debounce(
                TYPING_DELAY,
                TimeUnit.MILLISECONDS
            )
            .subscribeBy(
                onNext = {
                    typingRelay.accept(false)
                }
            )

        // forceNew gives this socket its own manager; WebSocket is tried before Polling, and
        // reconnection is effectively unlimited, with a 20000 ms connect timeout.
        val options = IO.Options().apply {
            forceNew = true
            transports = arrayOf(WebSocket.NAME, Polling.NAME)
            path = "/omni-lead/front/socket.io/"
            reconnection = true
            reconnectionAttempts = Int.MAX_VALUE
            timeout = TIMEOUT
        }
        options.encoder = OmniEncoder()
        // The url getter is evaluated here, so backend and build-type settings are read once per
        // initSocket.
        socket = IO.socket(url, options)
        socket.run {
            // Connection lifecycle events only update connectionRelay, which connectionStatus
            // reads back.
            on(Socket.EVENT_CONNECT) {
                connectionRelay.accept(ConnectionStatus.OPENED)
            }
            on(Socket.EVENT_DISCONNECT) {
                connectionRelay.accept(ConnectionStatus.CLOSED)

            }
            on(Socket.EVENT_CONNECT_ERROR) {
                connectionRelay.accept(ConnectionStatus.FAILED)

            }
            // Authentication is driven by the server: the client sends credentials only when
            // asked.
            on("auth") {
                authInChat()

            }
            on("successAuth") {
                successAuth(it)

            }
            on("history") {
                saveHistory(it)

            }
            on("message") {
                addMessage(it)

            }
            on("delivered") {
                addDelivered(it)

            }
            on("typing") {
                innerTypingRelay.accept(true)
            }
        }
        isInitialized = true
    }

    /**
     * Failures are logged and reported but not rethrown, so callers learn the outcome only through
     * connectionRelay.
     */
    fun connect() {
        try {
            initializeIfNot()
            if (!socket.connected()) {
                socket.connect()
            }
        } catch (e: Exception) {
            Timber.e(e)
            AnalyticsInteractor.reportError(OmniChatAnalyticEvents.CHAT_CONSULT_ERROR_CONNECTING, e)
        }
    }

    /**
     * On a fresh instance this builds the socket, finds it unconnected and does nothing more.
     */
    fun disconnect() {
        try {
            initializeIfNot()
            if (socket.connected()) {
                socket.disconnect()
            }
        } catch (e: Exception) {
            Timber.e(e)
            AnalyticsInteractor.reportError(OmniChatAnalyticEvents.CHAT_CONSULT_ERROR_DISCONNECTING, e)
        }

    }

    fun observeConsultant(): Observable<Consultant> {
        return consultantRelay.hide()
    }

    /**
     * Because appends mutate the emitted list, a list held from an earlier emission can change
     * afterwards.
     */
    fun observeHistory(): Observable<List<OmniChatReceiveMessage>> {
        return historyRelay.hide()
            .map {
                it
            }
    }

    /**
     * combineLatest emits at once, since both relays have defaults, and again on every consultant
     * or history change; the last* fields come from the final list element and are null when the
     * history is empty.
     */
    fun observeChat(): Observable<ChatPreviewUi> {
        return Observable.combineLatest(
            consultantRelay,
            historyRelay
        ) { consultant, history ->

            val lastMessageTime = history.lastOrNull()

            ChatPreviewUi(
                id = consultant.channelId,
                fio = consultant.operatorName,
                photo = consultant.photoUrl,
                lastDate = lastMessageTime?.time,
                lastMessage = lastMessageTime?.content,
                isMyLastMessage = lastMessageTime?.fromUser,
                numberOfUnread = history.count { !it.fromUser && !it.viewed },
                tickets = emptyList(),
                null,
                position = channelToken.title
            )

        }
    }

    fun observeTyping(): Observable<Boolean> {
        return typingRelay.hide()
    }

    /**
     * The message and its Date are built at subscription, not when this method is called.
     */
    fun sendMessage(text: String): Completable {
        return Completable.fromAction {
            socket.emit(
                "message",
                OmniChatSendMessage(
                    date = Date(),
                    content = OmniMessageContent.Text(text),
                    riesId = profile.id
                ).toJson(channelToken.token)

            )
        }
    }

    fun sendFile(name: String, url: String, size: Long): Completable {
        return Completable.fromAction {
            socket.emit(
                "message",
                OmniChatSendMessage(
                    date = Date(),
                    content = OmniMessageContent.Attachment(
                        OmniMessageContent.Attachment.File(name, url, size)
                    ),
                    riesId = profile.id
                ).toJson(channelToken.token).toString()
            )
        }
    }


    /**
     * defer takes the unread snapshot at subscription; unread ids [5, 7] emit
     * {"messageIds":[5,7]}, and an empty history still emits an empty array.
     */
    fun readMessages(): Completable = Completable.defer {
        val list: List<OmniChatReceiveMessage> =
            historyRelay.value!!
                .filter { !it.fromUser && !it.viewed }
        val ids = list.map { it.id }
        Completable.fromAction {
            val array = JsonArray().apply { ids.forEach { add(it) } }
            val obj: JsonObject = JsonObject().apply {
                add("messageIds", array)
            }
            socket.emit("readed", obj)
        }
            .doOnComplete {
                // Only the ids that were sent in the emit are marked as read.
                readInCache(ids)
            }
    }

    private fun appendToHistory(message: OmniChatReceiveMessage) {
        // The lock keeps an append from interleaving with readInCache's read-copy-replace of the
        // same relay value.
        synchronized(historyRelay) {
            val value = historyRelay.value!!
            value.add(message)
            historyRelay.accept(
                value
            )
        }
    }

    /**
     * Builds a new list with copied items, so lists emitted earlier keep their old viewed flags.
     */
    private fun readInCache(messagesId: List<Long>) {
        synchronized(historyRelay) {
            val history = historyRelay.value!!
            historyRelay.accept(
                history.map {
                    if (messagesId.contains(it.id)) {
                        it.copy(viewed = true)
                    } else {
                        it
                    }
                }.toMutableList()
            )
        }
    }

    /**
     * The photo is tested with isNullOrEmpty and the name with isNullOrBlank, so a name of "  " is
     * ignored while a blank photo URL is accepted; copy keeps channelId and every other field.
     */
    private fun updateConsultant(updateConsultant: OmniUpdateConsultant) {
        val photoUrl = updateConsultant.avatarUrl
        val operatorFio = updateConsultant.operatorFio
        // Nothing changes unless a photo or a name is present. When only one is given, the other
        // field keeps its current value.
        if (!photoUrl.isNullOrEmpty() || !operatorFio.isNullOrBlank()) {
            val current = consultantRelay.value!!
            consultantRelay.accept(
                current.copy(
                    operatorName = if (operatorFio.isNullOrBlank()) current.operatorName else operatorFio,
                    photoUrl = if (photoUrl.isNullOrEmpty()) current.photoUrl else photoUrl
                )
            )
        }
    }

    private fun addMessage(data: Array<Any?>) {
        // with brings OmniChatEvent's isMessage extension into scope; any payload it rejects is
        // treated as a consultant-info update.
        if (with(OmniChatEvent) { data.isMessage() }) {
            // Tagged with the channelId current when the event arrives.
            val message = OmniChatEvent.Message(channelId, data)

            // Если сообщение не нужно отображать, выходим
            if (message.message.isNotHello()) {
                appendToHistory(message.message)
                updateConsultant(message.consultant)
            }
        } else {
            updateConsultant(OmniChatEvent.UpdateConsultantInfo(data).consultant)
        }
    }

    fun sendIncompleteMessage(message: String): Completable {
        return Completable.fromAction {
            // Payload is {"content": message}.
            val obj = JsonObject().apply {
                addProperty("content", message)
            }
            socket.emit("incompleteMessage", obj)
        }
    }

    fun searchMessages(query: String): Single<List<OmniChatReceiveMessage>> {
        return Single.fromCallable {
            // Only text messages are searched, as a case-insensitive substring; attachments never
            // match, and an empty query matches every text message.
            historyRelay.value!!.filter {
                (it.content as? OmniMessageContent.Text)?.text?.contains(query, true) == true
            }
        }
    }

    fun getConsultant(): Consultant {
        // Returns the default Consultant() until the first successAuth.
        return consultantRelay.value!!
    }

    fun observeChannelId(): Observable<Long> {
        // Emits on every consultant update, so the same channelId can repeat when only the name or
        // photo changes.
        return consultantRelay
            .map {
                it.channelId
            }
    }

    private fun initializeIfNot() {
        if (!isInitialized) {
            initSocket()
        }
    }

    //Users methods

    private fun authInChat(): Disposable {
        // Fire-and-forget: the caller discards the returned Disposable, and the token goes under
        // both "token" and "ries_token".
        return Completable.fromAction {
            val obj = JsonObject().apply {
                addProperty("token", userToken)
                addProperty("hostname", hostname)
                addProperty("widgetId", channelToken.token)
                addProperty("ries_token", userToken)
            }
            socket.emit("auth", obj)
        }
            .subscribeBy()
    }


    private fun successAuth(data: Array<Any?>) {
        // The consultant is stored before sendErrorMessages is called so that channelId already
        // reads the new channel; the previous resend is disposed first, so only one runs at a
        // time.
        Completable.fromAction {
            val auth = OmniChatEvent.SuccessAuth(data)
            consultantRelay.accept(auth.consultant)
            sendErrorMessagesDispose?.dispose()
            sendErrorMessagesDispose = sendErrorMessageListener.sendErrorMessages(channelId)
                .subscribeBy(onError = { Timber.e(it) })
        }
            .subscribeBy()
    }

    private fun saveHistory(data: Array<Any?>) {
        // Replaces the whole list, dropping anything appended before this event.
        Completable.fromAction {
            val history = OmniChatEvent.History(channelId, data)
            historyRelay.accept(history.messages.toMutableList())
        }
            .subscribeBy()
    }


    private fun addDelivered(data: Array<Any?>) {
        // A delivered event appends its message as a new entry rather than updating an existing
        // one.
        Completable.fromAction {
            val delivered = OmniChatEvent.Delivered(channelId, data)
            appendToHistory(delivered.message)
        }
            .subscribeBy()
    }

    // Under the ries.backend setting (EnvironmentHolder) the socket is that machine's, as EChat's host is, at OMNI_PORT;
    // http://, as socket.io-client 1.0.0 parses no ws:// URL (its websocket transport still connects by ws://).
    private val url: String
        get() = EnvironmentHolder.backend?.let { "http://${it.toHttpUrl().host}:$OMNI_PORT" }
            ?: if (buildTypeName.contains("release")) {
            "wss://omni2.example"
        } else {
            "wss://chat.example"
        }

    /**
     * The test is a case-sensitive substring check on the build type name.
     */
    private val hostname: String
        get() = if (buildTypeName.contains("release")) {
            "omni2"
        } else {
            "chat"
        }

    companion object {
        /**
         * TYPING_DELAY and TIMEOUT are in milliseconds; OMNI_PORT is used only when a backend
         * override sets the url.
         */
        private const val TYPING_DELAY = 2000L
        private const val TIMEOUT = 20000L
        private const val OMNI_PORT = 19480
    }
}
