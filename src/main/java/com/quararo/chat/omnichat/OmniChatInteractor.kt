package com.quararo.chat.omnichat

import android.net.Uri
import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.ChatPreviewUi
import com.core.models.data.chat.omni.ChatInfo
import com.core.models.data.chat.omni.Consultant
import com.core.models.data.chat.omni.errorfile.OmniErrorFile
import com.core.models.data.chat.omni.errormessage.OmniErrorMessage
import com.core.models.data.chat.omni.message.OmniChatReceiveMessage
import com.core.models.data.chat.omni.message.OmniMessageContent
import com.core.models.data.chat.omni.token.OmniToken
import com.core.models.di.BuildTypeName
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.authorization.data.token.AccessTokenState
import com.quararo.authorization.token.AccessTokenInteractor
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueCipherStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.merge
import io.reactivex.rxkotlin.subscribeBy
import java.net.SocketTimeoutException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import network.UploadFile

class OmniChatInteractor @Inject constructor(
    @BuildTypeName private val buildTypename: String,
    private val accessTokenInteractor: AccessTokenInteractor,
    private val profileInteractorRies: ProfileInteractorRies,
    private val keyValueCipherStorage: KeyValueCipherStorage,
    private val omniChatRepository: OmniChatRepository,
    private val schedulers: SchedulersProvider,
    private val omniTokensRepository: OmniTokensRepository
) : OmniSocket.SendErrorMessageListener {

    /**
     * Starts empty so readers get a value before startChat runs.
     */
    private var omniSockets: BehaviorRelay<List<OmniSocket>> =
        BehaviorRelay.createDefault(emptyList())

    private var disposable: Disposable? = null
    private var authorizationDisposable: Disposable? = null

    fun startChat() {
        // Disposing the earlier subscription stops repeated calls from building a second set of
        // sockets.
        disposable?.dispose()
        disposable = accessTokenInteractor.observe()
            .observeOn(schedulers.io())
            .filter { it is AccessTokenState.TOKEN }
            .distinctUntilChanged()
            .flatMap { omniTokensRepository.observeTokens() }
            .distinctUntilChanged()
            .map { listTokens: List<OmniToken> ->
                val ries = keyValueCipherStorage.getString("access-token") ?: ""
                // Each socket gets the cached profile and the stored access token, or an empty
                // string when none is stored.
                val user = profileInteractorRies.getFromCache()
                listTokens.map { OmniSocket(user, ries, it, this, buildTypename) }
            }
            .subscribeOn(schedulers.io())
            .subscribeBy { listOmniSocket: List<OmniSocket> ->
                omniSockets.accept(listOmniSocket)
                // Sockets are initialised before connecting, and they connect only if the token is
                // still valid at this moment.
                listOmniSocket.forEach { it.initSocket() }
                if (accessTokenInteractor.get() is AccessTokenState.TOKEN) {
                    connectAll()
                }
            }
        authorizationDisposable?.dispose()
        authorizationDisposable = observeAuthorization()
    }

    /**
     * The relay always holds a value, so this returns a snapshot of the current consultants.
     */
    fun getConsultants(): Single<List<Consultant>> =
        omniSockets
            .map { it.map { socket -> socket.getConsultant() } }
            .first(emptyList())

    /**
     * Merges preview updates from every current socket into one list, newest lastDate first.
     * debounce waits for 100 ms of quiet so a burst emits once, and startWith gives subscribers an
     * empty list at once.
     */
    fun observeChats(): Observable<List<ChatPreviewUi>> = omniSockets
        .map { it.map { socket -> socket.observeChat() } }
        .switchMap { Observable.merge(it) }
        .map { mutableListOf(it) }
        .scan { accumulator, chat ->
            val index = accumulator.indexOfFirst { it.id == chat.first().id }
            // Each emission carries one chat. It replaces the entry with the same id or is
            // appended, so the list keeps the latest preview per chat.
            if (index >= 0) accumulator[index] = chat.first()
            else accumulator.add(chat.first())
            accumulator
        }
        .debounce(100, TimeUnit.MILLISECONDS)
        .startWith(ArrayList<ChatPreviewUi>())
        .map { list ->
            if (list.size > 1)
                list.sortByDescending { it.lastDate }
            list
        }

    /**
     * Only sockets that are open when a socket list is emitted are included, and one that opens
     * later is not added until the list changes. A chat's info appears only once history,
     * consultant and typing have all emitted.
     */
    fun observeChatsInfo(): Observable<List<ChatInfo>> = omniSockets
        .map { it.filter { socket -> socket.connectionStatus.isOpen() } }
        .map { sockets ->
            val observables = sockets.map { socket ->
                Observable.combineLatest(
                    socket.observeHistory(),
                    socket.observeConsultant(),
                    socket.observeTyping()
                ) { history, consultant, typing ->
                    ChatInfo(consultant, history, typing)
                }
            }
            observables
        }
        .switchMap {
            // An empty socket list emits an empty list directly, since merging no sources would
            // never emit.
            if (it.isNotEmpty())
                Observable.merge(it)
                    .map { list -> mutableListOf(list) }
                    .scan { accumulator, chat ->
                        val index = accumulator.indexOfFirst { item ->
                            item.consultant.channelId == chat.first().consultant.channelId
                        }
                        if (index >= 0) accumulator[index] = chat.first()
                        else accumulator.add(chat.first())
                        accumulator
                    }
                    .debounce(100, TimeUnit.MILLISECONDS)
            else
                Observable.just(ArrayList())
        }
        .map { list ->
            if (list.size > 1)
                // Chats with no history have a null time and sort after all the others.
                list.sortByDescending { chatInfo ->
                    chatInfo.history.lastOrNull()?.time
                }
            list
        }

    /**
     * Searches every current socket and joins the results, dropping duplicates and putting the
     * newest first.
     */
    fun searchMessages(query: String): Single<List<OmniChatReceiveMessage>> = omniSockets
        .map { it.map { socket -> socket.searchMessages(query) } }
        .first(emptyList())
        .flatMap { list ->
            Single.zip(list) {
                // zip passes an untyped array, hence the type filter. The count check stops reduce
                // from throwing on an empty list.
                it
                    .filterIsInstance<List<OmniChatReceiveMessage>>()
                    .takeIf { items -> items.count() > 0 }
                    ?.reduce { acc, items -> acc + items }
                    ?.distinct()
                    ?: emptyList()
            }
        }
        .map { it.sortedByDescending { it.time } }

    override fun sendErrorMessages(channelId: Long): Completable {
        // Messages and files are resent at the same time through mergeWith. Within each group,
        // sends run one after another in stored order, and a null message text is sent as an empty
        // string. A store is cleared only after every send in its group completes, so any failure
        // keeps its entries.
        return Single
            .zip(
                omniChatRepository.getErrorMessages(channelId),
                omniChatRepository.getErrorFiles(channelId)
            ) { errorMessages, errorFiles -> errorMessages to errorFiles }
            .flatMapCompletable { (errorMessages, errorFiles) ->
                findChat(channelId)
                    .flatMapCompletable { socket ->
                        Completable.concat(
                            errorMessages.map { errorMessage ->
                                socket.sendMessage(errorMessage.message ?: "")
                            }
                        )
                    }
                    .andThen(omniChatRepository.clearErrorMessages())
                    .mergeWith(
                        findChat(channelId)
                            .flatMapCompletable { socket ->
                                Completable.concat(errorFiles.map {
                                    // Files flagged isLoaded already have a remote url and only
                                    // need the socket message. The rest are uploaded again, with
                                    // up to 5 retries, so 6 attempts in all.
                                    if (it.isLoaded) {
                                        socket.sendFile(it.name, it.url, it.size)
                                    } else {
                                        sendDocument(
                                            channelId,
                                            UploadFile(it.name, Uri.parse(it.url)),
                                            it.size
                                        )
                                            .retry(5)
                                    }
                                })
                            }
                            .andThen(omniChatRepository.clearErrorFiles())
                    )
            }
    }

    fun observeChat(channelId: Long): Observable<ChatPreviewUi> =
        observeOneChat(channelId)
            .switchMap { it.observeChat() }

    fun observeHistory(channelId: Long): Observable<List<OmniChatReceiveMessage>> =
        observeOneChat(channelId)
            .switchMap { it.observeHistory() }

    fun observeTyping(channelId: Long): Observable<Boolean> =
        observeOneChat(channelId)
            .switchMap { it.observeTyping() }

    fun sendMessage(channelId: Long, message: String): Completable =
        findChat(channelId)
            .flatMapCompletable {
                if (it.connectionStatus.isOpen()) {
                    // The analytics event fires as soon as the socket is found, before the send
                    // runs or completes.
                    AnalyticsInteractor.sendEvent(OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_SEND_SUCCESS)
                    it.sendMessage(message)
                } else {
                    AnalyticsInteractor.sendEvent(OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_SEND_ERROR)
                    // When the socket is not open, the text is kept as an error message for
                    // sendErrorMessages to resend. The returned Completable then covers only
                    // storing it.
                    omniChatRepository.putErrorMessage(
                        OmniErrorMessage(channelId, message)
                    )
                }
            }

    fun sendDocument(
        channelId: Long,
        file: UploadFile,
        size: Long
    ): Completable = omniChatRepository.uploadDocument(file)
        .flatMapCompletable { url ->
            findChat(channelId)
                .doOnSuccess {
                    // Wait up to 30 seconds for the socket connection to open
                    var timer = 0L
                    do {
                        // The socket is checked every 500 ms for up to 30 000 ms, so at most 60
                        // checks, before failing with SocketTimeoutException. The subscribing
                        // thread is blocked for that time.
                        if (it?.connectionStatus?.isOpen() == true) return@doOnSuccess
                        timer += 500L
                        // Joining the current thread can never complete, so this only pauses for
                        // the 500 ms timeout.
                        Thread.currentThread().join(500L)
                    } while (timer < 30000L)
                    throw SocketTimeoutException()
                }
                .flatMapCompletable {
                    if (it.connectionStatus.isOpen()) {
                        AnalyticsInteractor.sendEvent(
                            if (OmniMessageContent.isPhoto(file.name)) {
                                OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_SEND_IMG
                            } else {
                                OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_SEND_FILE
                            }
                        )
                        it.sendFile(file.name, url, size)
                    } else {
                        throw IsConnectionNotOpened(file.encodedName, url, size)
                    }
                }
        }
        .onErrorResumeNext { error: Throwable ->
            when {
                // The upload already succeeded here, so the file is stored with its remote url and
                // isLoaded = true, and a later resend skips the upload.
                error is IsConnectionNotOpened ->
                    omniChatRepository.putErrorFile(
                        OmniErrorFile(
                            channelId = channelId,
                            name = error.filename,
                            url = error.fileUri,
                            size = error.size,
                            isLoaded = true,
                            addDate = Date()
                        )
                    )
                // Network failures keep the local uri with isLoaded = false, so sendErrorMessages
                // uploads the file again. All other errors are passed on unchanged.
                error.isNetworkError() -> omniChatRepository.putErrorFile(
                    OmniErrorFile(
                        channelId = channelId,
                        name = file.name,
                        url = file.uri.toString(),
                        size = size,
                        isLoaded = false,
                        addDate = Date()
                    )
                )
                else -> Completable.error(error)
            }
        }

    fun readMessages(channelId: Long): Completable = findChat(channelId)
        .flatMapCompletable { it.readMessages() }

    fun sendIncompleteMessage(channelId: Long, message: String): Completable = findChat(channelId)
        .flatMapCompletable { it.sendIncompleteMessage(message) }

    /**
     * Total unread count across all chats, updated whenever observeChats emits.
     */
    fun observeCount(): Observable<Int> = observeChats()
        .map { it.sumOf { chat -> chat.numberOfUnread } }

    fun observeErrorMessages(channelId: Long): Observable<List<OmniErrorMessage>> =
        omniChatRepository.observeErrorMessages(channelId)

    fun observeErrorFiles(channelId: Long): Observable<List<OmniErrorFile>> =
        omniChatRepository.observeErrorFiles(channelId)

    fun connectAll() {
        omniSockets.value?.forEach { it.connect() }
    }

    fun disconnectAll() {
        omniSockets.value?.forEach { it.disconnect() }
    }

    /**
     * Reacts only to changes in the authorized flag. Login loads tokens and then connects, and
     * logout clears tokens and then disconnects.
     */
    private fun observeAuthorization() = profileInteractorRies
        .observe()
        .map { it.isAuthorized }
        .distinctUntilChanged()
        .observeOn(schedulers.io())
        .flatMapSingle { isAuthorized ->
            when (isAuthorized) {
                true -> omniTokensRepository.loadTokens()
                false -> Single.fromCallable { omniTokensRepository.clear() }
            }.map { isAuthorized }
        }
        .subscribeOn(schedulers.io())
        .subscribeBy { isAuthorized ->
            if (isAuthorized) connectAll()
            else disconnectAll()
        }

    /**
     * Reads only the current socket list and does not wait for a socket with this channel to
     * appear.
     */
    private fun findChat(channelId: Long): Single<OmniSocket> =
        omniSockets
            .map { list -> list.first { it.channelId == channelId } }
            .firstOrError()

    /**
     * Emits once some socket reports this channelId, and a new socket list restarts the lookup.
     */
    private fun observeOneChat(channelId: Long): Observable<OmniSocket> = omniSockets
        .switchMap { sockets ->
            val observables = sockets.map { socket -> socket.observeChannelId() }
            observables
                .merge()
                .filter { it == channelId }
                .switchMap {
                    val socket = sockets.firstOrNull { socket -> socket.channelId == channelId }
                    if (socket != null) Observable.just(socket)
                    else Observable.empty()
                }
        }

    companion object
}
