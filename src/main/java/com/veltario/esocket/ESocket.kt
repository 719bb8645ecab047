/*
 * Keeps one socket to the chat server, brings it up through a connect-then-register handshake and
 * passes each incoming packet to an ESocketListener. connect builds one Rx chain: open the socket
 * with backoff, start the reader, send CONNECT, poll the status relay until handlePacket reports
 * CONNECTED, send REGISTER, poll again for REGISTERED, and retry the chain with backoff on
 * failure. The socket, status relay, user id and attempt counter are shared by that chain, the
 * reader and close, so close drops the chain before closing the socket.
 */
package com.veltario.esocket

import android.content.Context
import com.veltario.esocket.internal.EReader
import com.veltario.esocket.internal.ESocketLog
import com.veltario.esocket.internal.EWriter
import com.veltario.esocket.internal.convertToLong
import com.veltario.esocket.internal.retryWithExponentialDelay
import com.veltario.esocket.internal.socket.SocketUtils
import com.veltario.esocket.internal.type.Nill
import com.veltario.esocket.packet.EPacket
import com.veltario.esocket.packet.PacketCode
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.Socket
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ESocket(
    private val listener: ESocketListener,
    private val url: String,
    private val port: Int,
    private val eChatAppToken: String,
    private val context: Context
) {

    private val reader = EReader()

    private val writer = EWriter()

    /**
     * Replaced on each socket creation and null after close; send and the reader reach it through
     * requireSocket.
     */
    private var socket: Socket? = null

    private var readerDisposable: Disposable? = null

    private var connectionDisposable: Disposable? = null
    /**
     * Time CONNECT was sent; it is not reset before REGISTER, so both handshake waits share one
     * 5000 ms deadline from here.
     */
    private var connectionStartMs: Long = 0L

    private var registerDisposable: Disposable? = null

    /**
     * Server-assigned id from the REGISTERED payload; -1 means not registered or cleared.
     */
    var userId: Long = -1
        private set

    private val isSocketAvailable: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Counts handshake timeouts across retries; reset to 0 by connect and after a completed
     * registration.
     */
    private var attempts = 0L

    /**
     * Starts at NONE; CONNECTED and REGISTERED are set only by handlePacket, which the handshake
     * waits poll for.
     */
    private val statusRelay: BehaviorRelay<EStatus> = BehaviorRelay.createDefault(EStatus.NONE)


    fun connect(typeRegister: Int, token: String) {
        isSocketAvailable.accept(true)
        attempts = 0
        // Dropping the previous chain stops its pending retries before a new one starts.
        connectionDisposable?.dispose()
        connectionDisposable = this.createSocket(url, port)
            .doOnSuccess {
                // Stored first because startReader and send fetch the socket through
                // requireSocket.
                socket = it
                startReader()
                statusRelay.accept(EStatus.CONNECTING)
                connectionStartMs = Date().time
                send(EPacket(PacketCode.CONNECT, Nill()))
            }
            .waitConnectionStatus(EStatus.CONNECTED).firstOrError()

            .doOnSuccess {
                // Reached only once CONNECTED is seen; REGISTER carries the register type, the
                // caller's token and the app token.
                statusRelay.accept(EStatus.REGISTERING)
                send(EPacket(
                    PacketCode.REGISTER,
                    Tuple.ConnectRegisterTuple(
                        typeRegister,
                        token,
                        eChatAppToken
                    )
                ))
            }
            .waitConnectionStatus(EStatus.REGISTERED).firstOrError()

            .retryWithExponentialDelay(5000, 60000)
            .subscribe(
                {
                    // A timeout, a failed send or a missing reply fails the chain before this
                    // point and goes to the backoff retry; errors that reach the subscriber are
                    // only logged, with no listener callback.
                    attempts = 0
                    isSocketAvailable.accept(true)
                    listener.onConnected()
                },
                { ESocketLog.d(it.toString()) }
            )
    }

    fun close() {
        ESocketLog.d("close")
        // The chain goes first so no retry can reopen a socket, and the reader is dropped before
        // its stream is closed.
        connectionDisposable?.dispose()
        registerDisposable?.dispose()
        readerDisposable?.dispose()
        socket?.close()
        socket = null
        statusRelay.accept(EStatus.NONE)
        isSocketAvailable.accept(true)
        listener.onClose()
    }

    fun clearUser() {
        // Only forgets the id; the connection and status are left as they are.
        userId = -1
    }

    fun observeStatus(): Observable<EStatus> {
        return statusRelay.hide()
    }

    private fun startReader() {
        // Only one reader may consume the stream, so any earlier one is dropped; requireSocket
        // throws if no open socket is stored.
        readerDisposable?.dispose()
        val inputStream = requireSocket().getInputStream()
        // retry() subscribes again to the same input stream after a handler error, so the reader
        // keeps going; a read error from the stream ends the reader.
        readerDisposable = reader.observe(inputStream)
            .doOnNext(this::handlePacket)
            .retry { it !is IOException }
            .subscribe(
                {},
                { ESocketLog.e(it) }
            )
    }

    /**
     * Each cast smart-casts the payload for its branch; a payload of another type throws
     * ClassCastException, which the reader's retry counts as a handler error.
     */
    private fun handlePacket(packet: EPacket) {
        when (packet.code) {
            PacketCode.ERROR -> {
                packet.payload as Tuple.ConnectErrorTuple
                listener.onError(packet.payload.code.toInt(), packet.payload.message)
            }

            PacketCode.CONNECTED -> {
                // The CONNECTED wait in connect sees this on its next 200 ms poll.
                statusRelay.accept(EStatus.CONNECTED)
                ESocketLog.d("CONNECTED")
            }

            PacketCode.REGISTERED -> {
                // The payload is read as a Long id before the status changes, so userId is set
                // once the REGISTERED wait completes.
                userId = packet.payload.convertToLong()
                statusRelay.accept(EStatus.REGISTERED)
                ESocketLog.d("REGISTERED userId = $userId")
            }

            PacketCode.RECEIVED_USER_STATUS -> {
                packet.payload as Tuple.ReceivedUserStatusTuple
                listener.onReceivedUserStatus(
                    packet.payload.userId,
                    packet.payload.status,
                    packet.payload.chatId,
                    packet.payload.lastActivity
                )
                ESocketLog.d("USER_STATUS ${packet.payload}")
            }

            PacketCode.NEW_MESSAGE -> {
                packet.payload as Tuple.MessageItemTuple
                val chatId = packet.payload.chatId
                listener.onNewMessage(chatId, packet.payload)
                ESocketLog.d("NEW_MESSAGE ${packet.payload}")
            }

            PacketCode.MESSAGE_EDITED -> {
                packet.payload as Tuple.MessageItemTuple
                listener.onMessageIsEdited(packet.payload)
                ESocketLog.d("MESSAGE_EDITED ${packet.payload}")
            }

            PacketCode.GET_MESSAGE_STATE -> {
                packet.payload as Tuple.MessageItemTuple
                val chatId = packet.payload.chatId
                listener.onNewMessageState(
                    chatId,
                    packet.payload.id,
                    packet.payload.state
                )
            }

            PacketCode.USER_AVAILABLE -> {
                packet.payload as Tuple.UserAvailableTuple
                // Only logged; nothing is forwarded to the listener.
                ESocketLog.d("USER_AVAILABLE ${packet.payload}")
            }

            PacketCode.CHAT_CREATED -> {
                packet.payload as Tuple.ChatsListItemTuple
                ESocketLog.d("CHAT_CREATED ${packet.payload}")
                listener.onNewChat(packet.payload)
            }

            PacketCode.CHAT_DELETED -> {
                val chatId = packet.payload.convertToLong()
                ESocketLog.d("CHAT_DELETED ${chatId}")
                listener.onChatDeleted(chatId)
            }

            PacketCode.CHAT_CHANGED -> {
                packet.payload as Tuple.ChatShort
                ESocketLog.d("CHAT_CHANGED ${packet.payload}")
                listener.onChatChanged(packet.payload)
            }

            PacketCode.USER_CHANGED -> {
                packet.payload as Tuple.ChatUserTuple
                ESocketLog.d("USER_CHANGED ${packet.payload}")
                listener.onUserChanged(packet.payload)
            }

            PacketCode.USER_CHAT_SETTINGS_UPDATED -> {
                packet.payload as Tuple.ChatUserSettingsTuple
                ESocketLog.d("USER_CHAT_SETTINGS_UPDATED ${packet.payload}")
                listener.onSettingsChanged(packet.payload)
            }

            PacketCode.MEMBER_REMOVED -> {
                packet.payload as Tuple.MemberRemoveTuple
                ESocketLog.d("MEMBER_REMOVED ${packet.payload}")
                listener.onMemberRemoved(packet.payload)
            }

            PacketCode.MEMBER_NEW -> {
                packet.payload as Tuple.MemberNewTuple
                ESocketLog.d("MEMBER_NEW ${packet.payload}")
                listener.onMemberNew(packet.payload)
            }

            else -> {
                // Any code without its own branch reaches the listener as the raw packet.
                listener.onReceive(packet)
            }
        }
    }

    private fun send(packet: EPacket) {
        // Writes on the calling thread; a throw from requireSocket inside connect fails the chain
        // into its retry.
        writer.write(requireSocket().getOutputStream(), packet)
    }

    private fun createSocket(url: String, port: Int): Single<Socket> {
        return Single
            .fromCallable {
                readerDisposable?.dispose()
                socket?.close()
                socket = null
                SocketUtils.createSocket(context, url, port)
            }
            .doOnError {
                // Each failed open is logged before the backoff retry, whose callback marks the
                // socket unavailable.
                ESocketLog.d("Create socket error")
                ESocketLog.e(it)
            }
            .retryWithExponentialDelay(5000, 60000) { isSocketAvailable.accept(false) }
    }

    private fun requireSocket(): Socket {
        // A null socket means connect has not opened one yet or close has run.
        if (socket == null) throw SocketNotInitializing()
        if (socket!!.isClosed) throw SocketClosed()
        return socket!!
    }

    private fun Single<Socket>.waitConnectionStatus(status: EStatus): Observable<Socket> {
        // Polls the relay every 200 ms on the io scheduler and emits the socket on each tick whose
        // status equals the target; callers keep the first. The deadline is checked before the
        // filter, so with CONNECT sent at 0 ms the first tick past 5000 ms throws even if the
        // status arrived just before it; when attempts reaches 4 the socket is also marked
        // unavailable.
        return flatMapObservable { socket ->
            Observable.interval(200, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext {
                    if (Date().time > connectionStartMs + 5000) {
                        attempts++
                        if (attempts >= 4) isSocketAvailable.accept(false)
                        ESocketLog.d("throw TimeoutException")
                        throw TimeoutException()
                    }
                }
                .filter { statusRelay.value == status }
                .map { socket }
        }

    }

    companion object {

    }

    /**
     * Thrown by requireSocket when no socket is stored.
     */
    class SocketNotInitializing: RuntimeException("Socket not initializing. Call connect() first")

    /**
     * Thrown by requireSocket when the stored socket has been closed.
     */
    class SocketClosed: RuntimeException("Socket closed")

}
