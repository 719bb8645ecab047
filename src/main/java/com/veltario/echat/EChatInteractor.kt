/*
 * Connects a chat socket, a network repository and a local storage repository. Socket callbacks
 * write incoming chats, messages, users and statuses into storage. Public methods read from
 * storage as Rx streams, and most writes go to the network before storage is updated. start() ties
 * the socket's connect and close to the combined authorization, lifecycle and network state. Each
 * onConnected() refreshes chats and users and restarts the outgoing queue, which uploads files and
 * sends stored active messages one at a time. Typing statuses, user info, city chat settings and
 * fresh-page markers are kept in a ChatMemoryStorage owned by this instance.
 */
package com.veltario.echat

import android.content.Context
import android.net.Uri

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.Chat.ChatRelation
import com.core.models.data.chat.echat.Chat.ChatRelationType
import com.core.models.data.chat.echat.Chat.ChatType
import com.core.models.data.chat.echat.ChatMember
import com.core.models.data.chat.echat.ChatMember.Role
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatMessage.MessageState
import com.core.models.data.chat.echat.ChatMessage.MessageState.DELIVERED
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.chat.echat.UserInfo.MemberType.CUSTOMER
import com.core.models.data.chat.echat.UserInfo.UserFrom.CLIENT
import com.core.models.data.chat.echat.UserInfo.UserFrom.INNER_CHAT
import com.core.models.data.chat.echat.UserInfo.UserFrom.REALTOR
import com.core.models.data.chat.echat.UserMoreInfo
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.io.reactivex.retryWithDelay
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.android.collections.putAll
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.chats.ChatArg
import com.veltario.echat.chats.ChatCitySettings
import com.veltario.echat.chats.CreateChatFields
import com.veltario.echat.di.EChatApiHost
import com.veltario.echat.di.EChatAppTokenValue
import com.veltario.echat.di.EChatMemberType
import com.veltario.echat.internal.ChatMemoryStorage
import com.veltario.echat.internal.createMessage
import com.veltario.echat.internal.usersIds
import com.veltario.echat.internal.splitMessage
import com.veltario.echat.internal.toChat
import com.veltario.echat.internal.toChatUser
import com.veltario.echat.internal.toDomain
import com.veltario.echat.internal.toMessage
import com.veltario.echat.lifecycle.ChatLifecycle
import com.veltario.echat.user.GetUserAvailable
import com.veltario.esocket.ESocket
import com.veltario.esocket.ESocketListener
import com.veltario.esocket.EStatus.REGISTERED
import com.veltario.esocket.Tuple.ChatShort
import com.veltario.esocket.Tuple.ChatUserSettingsTuple
import com.veltario.esocket.Tuple.ChatUserTuple
import com.veltario.esocket.Tuple.ChatsListItemTuple
import com.veltario.esocket.Tuple.MemberNewTuple
import com.veltario.esocket.Tuple.MemberRemoveTuple
import com.veltario.esocket.Tuple.MessageItemTuple
import com.veltario.esocket.packet.EPacket
import com.quararo.authorization.data.token.AccessTokenState.TOKEN
import com.quararo.authorization.token.AccessTokenRepository
import com.quararo.specialist.SpecialistInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The instance is the listener of the socket it creates, so every socket event arrives through the
 * overrides below. memberType decides the current user's member type in new chats, with the
 * companion getting memberType.reverse(). It also decides whether the chat city is read from the
 * user's own profile.
 */
class EChatInteractor internal constructor(
    @EChatMemberType private val memberType: UserInfo.MemberType,
    @EChatAppTokenValue private val eChatAppToken: String,
    @EChatApiHost private val eChatApiHost: String,
    private val specialistInteractor: SpecialistInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val eChatRepository: EChatRepository,
    private val eChatStorageRepository: EChatStorageRepository,
    private val chatLifecycle: ChatLifecycle,
    private val networkStatusService: NetworkStatusService,
    private val accessTokenRepository: AccessTokenRepository,
    private val eChatTypeRegister: EChatTypeRegister,
    private val schedulers: SchedulersProvider,
    private val context: Context
) : ESocketListener {

    /**
     * Subscription from start(); each start() call disposes the previous one so only one watcher
     * drives the socket.
     */
    private var connectionDisposable: Disposable? = null
    /**
     * Replaced on every initMessagesQueue() call, which runs on each socket connect.
     */
    private var messagesQueueDisposable: Disposable? = null
    /**
     * Created eagerly with this interactor as listener; its userId backs the userId property used
     * in every outgoing message and storage query.
     */
    private val socket = ESocket(this, eChatApiHost, ESERVER_PORT, eChatAppToken, context)
    private val chatMemoryStorage = ChatMemoryStorage()
    /**
     * Starts false; set true when the post-connect chat refresh subscribes and back to false on
     * its success or failure.
     */
    private val isLoadingChatsRelay = BehaviorRelay.createDefault(false)

    /**
     * Keeps cached chats whose member ids include both the companion and the current user. With
     * userId 7 and companionId 12, a chat with users [7, 12, 30] passes and one with [7, 30] does
     * not.
     */
    fun getChatsWithUser(companionId: Long): Single<List<Chat>> {
        return getChatsFromCache().map { list ->
            list.filter { chat -> chat.usersIds.containsAll(listOf(companionId, userId)) }
        }
    }

    private fun initMessagesQueue() {
        messagesQueueDisposable?.dispose()
        // Old messages are marked first, then every list emitted by storage is flattened. distinct
        // on iid keeps a set for the life of this subscription, so a message is sent at most once
        // even when storage re-emits it after its files or state change. concatMapCompletable
        // sends strictly one after another in emission order. sendActiveMessage ends with
        // onErrorComplete, so one failed message does not stop the queue.
        messagesQueueDisposable =
            eChatStorageRepository.markActiveTextMessagesAsError() // помечаем все текстовые сообщения как ошибки
                .andThen(eChatStorageRepository.observeActiveMessages())
                .switchMap { Observable.fromIterable(it) }
                .distinct { it.iid }
                .concatMapCompletable { sendActiveMessage(it) }
                .subscribeOn(schedulers.io())
                .subscribeBy()
    }

    override fun onNewChat(chat: ChatsListItemTuple) {
        // Chats of types outside ALLOWED_CHATS_TYPE_VALUE are ignored. Allowed chats are stored
        // first, then any of their users missing from storage are fetched.
        if (ChatType.ALLOWED_CHATS_TYPE_VALUE.contains(chat.type)) {
            Single
                .fromCallable { chat.toChat() }
                .doOnSuccess { eChatStorageRepository.putChats(userId, listOf(it)) }
                .flatMapCompletable { loadUsersIfNotExists(it.usersIds) }
                .subscribeOn(schedulers.io())
                .subscribeBy()
        }
    }

    override fun onSettingsChanged(settings: ChatUserSettingsTuple) {
        // The returned Completable is subscribed on the calling thread.
        eChatStorageRepository.putSettings(settings.toDomain())
            .subscribeBy()
    }

    override fun onConnected() {
        // Chats are fetched and stored, then users are loaded. Those users are the chat members
        // plus linked user ids already in storage, or only the current user when both are empty.
        // retryWithDelay receives the 3000 ms delay and count 3 for the whole chain, so a users
        // failure also refetches chats.
        getChatsFromNetwork()
            .doOnSuccess { eChatStorageRepository.putChats(userId, it) }
            .flatMapCompletable {
                // Copied to a mutable list so the linked ids from storage can be merged in.
                val mutableIds = it.usersIds.toMutableList()
                mutableIds.putAll(eChatStorageRepository.getLinkedUsersIds())
                loadUsersIfNotExists(if (mutableIds.isEmpty()) listOf(userId) else mutableIds)
            }
            .retryWithDelay(
                RETRY_DELAY_MILLIS,
                RETRY_COUNT,
                schedulers.io()
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { isLoadingChatsRelay.accept(true) }
            .subscribe(
                { isLoadingChatsRelay.accept(false) },
                { error ->
                    isLoadingChatsRelay.accept(false)
                    // Failures are only logged; the loading flag is reset in both branches so
                    // observers never keep seeing true.
                    Timber.e(error)
                }
            )

        // Started without waiting for the chat refresh above, so messages left active while
        // offline are sent right after reconnecting.
        initMessagesQueue()
    }

    fun start() {
        connectionDisposable?.dispose()

        // Authorized means the latest token state is the TOKEN variant.
        val isAuthorizedAsync = accessTokenRepository.observe()
            .map { it is TOKEN }

        // combineLatest emits only after both sources have emitted once, so the socket is not
        // touched before lifecycle and network state are known.
        val isActiveAsync = Observable.combineLatest(
            chatLifecycle.observe(),
            networkStatusService.asObservable()
        ) { isActive, isNetworkEnabled ->
            isActive && isNetworkEnabled
        }

        val isEnabledAsync = Observable.combineLatest(
            isAuthorizedAsync,
            isActiveAsync
        ) { isAuthorized, isActive ->
            isAuthorized && isActive
        }

        // The 100 ms debounce keeps only the last value of a quick flip. For example, if the
        // network drops and returns within 50 ms, the emitted true equals the previous true, so
        // distinctUntilChanged suppresses it. The socket is then neither closed nor reconnected.
        connectionDisposable = isEnabledAsync
            .debounce(100, TimeUnit.MILLISECONDS, schedulers.io())
            .distinctUntilChanged()
            .subscribe(
                { isEnabled ->
                    val token = (accessTokenRepository.get() as? TOKEN)?.value ?: ""

                    // The registered chat type value is passed to the socket together with the
                    // token.
                    if (isEnabled && token.isNotEmpty()) socket.connect(eChatTypeRegister.value, token)
                    else socket.close()
                },
                { Timber.e(it) }
            )
    }

    /**
     * Read from the socket on every access, so it follows whatever user the socket currently
     * holds.
     */
    val userId: Long
        get() = socket.userId

    override fun onNewMessage(chatId: Long, message: MessageItemTuple) {
        val domain = message.toMessage()

        // Linked users are loaded on the io scheduler without waiting, so the message is stored
        // immediately.
        domain.linkedUsers
            ?.takeIf { it.isNotEmpty() }
            ?.let { loadUsersIfNotExists(it).subscribeOn(schedulers.io()).subscribe() }

        eChatStorageRepository.putMessages(listOf(domain))

        // Own messages echoed back by the server do not raise the unread counter; a message from
        // anyone else adds exactly one.
        if (message.ownerId != userId) {
            eChatStorageRepository.changeUnreadMessagesCount(chatId, 1)
        }
    }

    override fun onNewMessageState(chatId: Long, messageId: Long, state: Int) {
        // The raw state number is stored for this single id, together with the current user id.
        eChatStorageRepository.setMessageStateById(listOf(messageId), state, userId)
    }

    /**
     * Handled like a new message, except the unread counter is left unchanged.
     */
    override fun onMessageIsEdited(message: MessageItemTuple) {
        val domain = message.toMessage()

        domain.linkedUsers
            ?.takeIf { it.isNotEmpty() }
            ?.let { loadUsersIfNotExists(it).subscribeOn(schedulers.io()).subscribe() }

        eChatStorageRepository.putMessages(listOf(domain))
    }

    /**
     * Chats and messages are cleared first, then users; the socket user is cleared only if both
     * complete.
     */
    fun clearCache(): Completable = eChatStorageRepository.clearCache()
        .andThen(eChatStorageRepository.clearUsers())
        .doOnComplete { socket.clearUser() }

    /**
     * With a chatId the status is a typing status kept in memory per chat, resolved against all
     * cached users. Without one it is an activity status, and the last activity time is written to
     * storage.
     */
    override fun onReceivedUserStatus(userId: Long, status: Int, chatId: Long?, lastActivity: Long?) {
        if (chatId != null) {
            chatMemoryStorage.setUserTypingStatus(eChatStorageRepository.getAllUsers(), userId, status, chatId)
        } else {
            eChatStorageRepository.changeUserActivityStatus(userId, status, lastActivity)
        }
    }

    override fun onUserChanged(user: ChatUserTuple) {
        eChatStorageRepository.putUsers(listOf(user.toChatUser()))
    }

    override fun onError(code: Int, message: String) {
    }

    override fun onChatDeleted(chatId: Long) {
        eChatStorageRepository.removeChat(chatId)
    }

    override fun onChatChanged(chat: ChatShort) {
        eChatStorageRepository.changeChat(chat.id, chat.name, chat.image, chat.state)
    }

    override fun onMemberRemoved(chat: MemberRemoveTuple) {
        eChatStorageRepository.memberRemove(chat.userId, chat.chatId)
    }

    override fun onMemberNew(chat: MemberNewTuple) {
        eChatStorageRepository.memberNew(chat.member.id, chat.chatId)
    }

    /**
     * Typing statuses are dropped on close, since no further updates would arrive to end them.
     */
    override fun onClose() {
        chatMemoryStorage.clearUsersTypingStatuses()
    }

    override fun onReceive(packet: EPacket) {
    }

    /**
     * Unlike observeChat, the argument is passed to storage without mapChatArg.
     */
    fun getOnlyChat(chatArg: ChatArg): Single<Chat> {
        return eChatStorageRepository.getOnlyChat(chatArg)
    }

    fun observeChat(chatArg: ChatArg): Observable<Chat> {
        // The argument is mapped once. The stored chat is observed twice: once as the value, and
        // once to follow its id into the in-memory typing statuses. switchMap moves to a new
        // status stream when the chat id changes. Each emitted chat is a copy carrying the current
        // statuses.
        return mapChatArg(chatArg).flatMapObservable { mappedArg ->
            Observable.combineLatest(
                eChatStorageRepository.observeChat(mappedArg),
                eChatStorageRepository
                    .observeChat(mappedArg)
                    .switchMap { chatMemoryStorage.observeUsersTypingStatusesByChatId(it.id) },
                { chat, statuses -> chat.copy(userStatuses = statuses) }
            )
        }
    }

    fun getChatsForCompilation(clientLkId: Long, ticketId: Long): Single<List<Chat>> {
        // The current user id limits the lookup to that user's chats.
        return eChatStorageRepository.getChatsForCompilation(userId, clientLkId, ticketId)
    }

    fun observeHistory(chatArg: ChatArg): Observable<Chat> {
        // Mapped as in observeChat, so an external user argument resolves to the internal user's
        // chat history.
        return mapChatArg(chatArg).flatMapObservable { mappedArg ->
            eChatStorageRepository.observeHistory(mappedArg)
        }
    }

    fun createChatIfNotExists(chatArg: ChatArg): Completable {
        // Waits for the first REGISTERED socket status; firstOrError fails if the status stream
        // completes without one. The mapped argument is then checked against storage, and a chat
        // is created only when none is stored.
        return socket.observeStatus()
            .observeOn(schedulers.io())
            .filter { it == REGISTERED }
            .firstOrError()
            .flatMap { mapChatArg(chatArg) }
            .flatMapCompletable { mappedArg ->
                eChatStorageRepository.haveChat(mappedArg)
                    .flatMapCompletable { haveChat ->
                        when {
                            haveChat -> Completable.complete()
                            // Ticket chats take their members and city from the ticket loaded from
                            // the network.
                            mappedArg is ChatArg.TicketChat -> createTicketChat(mappedArg)
                            else -> createChat(mappedArg)
                        }
                    }
            }
    }

    fun loadHistory(chatId: Long, date: Date): Single<List<ChatMessage>> {
        // Linked users from the whole page are merged and deduplicated before loading. For
        // example, [1, 2] and [2, 3] become [1, 2, 3]. reduceOrNull returns null on an empty page,
        // orEmpty turns that into an empty list, and the load completes without a request.
        return eChatRepository.getHistory(chatId, date)
            .doOnSuccess { list ->

                list
                    .map { message -> message.linkedUsers.orEmpty() }
                    .reduceOrNull { acc, usersForMessage -> acc + usersForMessage }
                    ?.distinct()
                    .let { loadUsersIfNotExists(it.orEmpty()).subscribe() }

                eChatStorageRepository.putMessages(list)
                // The first message's date, in milliseconds, is kept as the fresh-page marker read
                // by getFreshPage; an empty page leaves the previous marker.
                list.firstOrNull()
                    ?.date
                    ?.let { chatMemoryStorage.setFreshPage(chatId, it.time) }
            }
    }

    fun sendUserActivityStatus(userId: Long, status: Int, chatId: Long): Completable {
        // Sent straight to the network; storage is not touched.
        return eChatRepository.setUserActivityStatus(userId, status, chatId)
    }

    fun sendMessage(
        chatId: Long,
        message: String,
        files: List<Uri>,
        linkedUsers: List<Long>?,
        messageRelation: ChatMessage.MessageRelation?
    ): Completable = Completable.fromCallable {
        // The event is recorded on every call, before the save is attempted.
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_SEND_MESSAGE)

        if (files.isNotEmpty()) AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_SEND_MESSAGE_ATCH)
        // Text and files are split independently and paired by index in concatParts.
        val messages = concatParts(
            chatId = chatId,
            messagesParts = message.splitMessage(),
            filesParts = files.splitMessage(),
            linkedUsers = linkedUsers,
            messageRelation = messageRelation
        )

        eChatStorageRepository.saveSendMessage(messages)
    }

    /**
     * The server is updated first; the stored copy changes only after the server call completes,
     * so a failed edit leaves storage as it was.
     */
    fun editMessage(
        messageId: Long,
        type: ChatMessage.MessageType,
        message: String,
        linkedUsers: List<Long>?,
    ): Completable = eChatRepository.editMessage(messageId, type, message, linkedUsers)
        .doOnComplete { eChatStorageRepository.saveEditedMessage(messageId, type, message, linkedUsers) }


    fun sendGeoMessage(
        chatId: Long,
        geolocation: GeolocationData,
        messageRelation: ChatMessage.MessageRelation?
    ): Completable {
        // A geolocation message has empty text and no files or linked users; like sendMessage it
        // is only saved for the queue.
        return Completable.fromCallable {
            val message = context.createMessage(
                chatId = chatId,
                userId = userId,
                message = "",
                files = listOf(),
                linkedUsers = listOf(),
                messageRelation = messageRelation,
                geolocation = geolocation
            )

            eChatStorageRepository.saveSendMessage(message)
        }
    }

    /**
     * Unlike the other send methods, this skips saveSendMessage and sends at once through
     * sendActiveMessage. That call swallows errors, so this Completable completes even when
     * sending fails; the failure is recorded only as the ERROR state set by iid. defer builds the
     * message at subscription time, reading userId then.
     */
    fun sendCompilationMessage(
        chatId: Long,
        compilationData: ChatMessage.CompilationData
    ): Completable = Completable.defer {
        val message = context.createMessage(
            chatId = chatId,
            userId = userId,
            linkedUsers = listOf(),
            messageRelation = null,
            compilation = compilationData

        )

        sendActiveMessage(message)
    }

    fun markMessagesAsRead(chatId: Long): Completable = eChatStorageRepository
        .getUnreadMessages(chatId, userId)
        .flatMapCompletable { messagesIds ->
            if (messagesIds.isEmpty()) {
                Completable.complete()
            } else {
                eChatRepository.setMessageState(chatId, messagesIds, MessageState.READ)
                    .doOnComplete {
                        eChatStorageRepository.setMessageStateById(messagesIds, MessageState.READ.value, userId)
                    }
            }
        }


    fun getUserInfo(id: Long, userFrom: UserInfo.UserFrom): Single<UserInfo> {
        // Any exception from the in-memory lookup falls back to the network, which also caches the
        // result in memory. An empty network response makes first() fail with
        // NoSuchElementException.
        return Single.fromCallable { chatMemoryStorage.getUserInfo(userFrom, id) }
            .onErrorResumeNext { _: Throwable ->
                getUserInfoFromNetwork(listOf(GetUserAvailable(userFrom, id))).map { it.first() }
            }
    }

    fun getMessageById(messageId: Long): Single<ChatMessage> {
        return eChatStorageRepository.getMessageById(messageId)
    }

    fun getFilesByMessage(messageId: Long): Single<List<FileData>> {
        // Errors from the message lookup pass through unchanged.
        return eChatStorageRepository.getMessageById(messageId).map { it.files }
    }

    fun getUsersFromCache(): List<ChatUser> {
        return eChatStorageRepository.getAllUsers()
    }

    fun getUsersFromNetwork(ids: List<Long>): Single<List<ChatUser>> {
        // An empty id list returns an empty list without a request.
        return if (ids.isNotEmpty()) {
            eChatRepository.getUsers(ids)
                .doOnSuccess { eChatStorageRepository.putUsers(it) }
        } else {
            Single.just(emptyList())
        }
    }

    fun getChatSettings(cityId: Long, chatTypes: List<ChatType>): Single<List<ChatCitySettings>> {
        // Memory is asked first for this city and these types. An empty result is replaced by
        // loadChatSettings, which fetches and caches the city's settings and returns that list as
        // loaded. If the memory lookup fails, the network list is cached and then filtered to
        // entries of this cityId whose type is in chatTypes.
        return chatMemoryStorage.getSettings(cityId, chatTypes)
            .flatMap { if (it.isEmpty()) loadChatSettings(cityId) else Single.just(it) }
            .onErrorResumeNext { _: Throwable ->
                eChatRepository.getChatSettings(cityId)
                    .doOnSuccess { chatMemoryStorage.setSettings(it) }
                    .map { list ->
                        list.filter { settingsFromNetwork ->
                            settingsFromNetwork.cityId == cityId && chatTypes.contains(settingsFromNetwork.type)
                        }
                    }
            }
    }

    fun loadChatSettings(cityId: Long): Single<List<ChatCitySettings>> {
        // The whole response is cached in memory, so later lookups for this city can be served
        // from there.
        return eChatRepository.getChatSettings(cityId)
            .doOnSuccess { chatMemoryStorage.setSettings(it) }
    }

    fun clearErrorMessages(chatId: Long): Completable {
        return eChatStorageRepository.removeErrorMessages(chatId)
    }

    fun observeChatSettings(cityId: Long, chatTypes: List<ChatType>): Observable<List<ChatCitySettings>> {
        // On an error from the memory stream, the settings are fetched and cached, then the memory
        // stream is subscribed again.
        return chatMemoryStorage.observeSettings(cityId, chatTypes)
            .onErrorResumeNext { _: Throwable ->
                eChatRepository.getChatSettings(cityId)
                    .doOnSuccess { chatMemoryStorage.setSettings(it) }
                    .flatMapObservable { chatMemoryStorage.observeSettings(cityId, chatTypes) }
            }
    }

    fun updateChatSettings(chatSettings: ChatSettings): Completable {
        // The server is updated first; local settings are stored only after it completes.
        return eChatRepository.updateChatSettings(chatSettings)
            .andThen(eChatStorageRepository.putSettings(chatSettings))
    }

    fun putFilesTicketStatuses(loadedFiles: List<String>): Completable {
        return eChatStorageRepository.putFilesTicketStatuses(loadedFiles)
    }

    fun searchMessages(query: String, limit: Int, offset: Int): Single<List<ChatMessage>> {
        return eChatRepository.searchMessages(query, limit, offset)
    }

    fun getChatsFromCache(): Single<List<Chat>> = eChatStorageRepository.getChats()
    /**
     * Returns the marker stored by loadHistory.
     */
    fun getFreshPage(chatId: Long): Long = chatMemoryStorage.getFreshPage(chatId)

    fun getChatsFromNetwork(): Single<List<Chat>> = eChatRepository.getChats()

    fun getUserMoreInfo(userId: Long): Single<UserMoreInfo> = eChatRepository.getUserMoreInfo(userId)

    fun getUserByIdFromNetwork(id: Long): Single<ChatUser> =
        eChatRepository.getUsers(listOf(id))
            .map { it.first() }
            .doOnSuccess { eChatStorageRepository.putUsers(listOf(it)) }

    /**
     * Missing ids are computed when this method is called, not at subscription. Each missing id is
     * stored at once as an empty placeholder user, so lookups find a record. Then all requested
     * ids are fetched and stored, overwriting the placeholders. For ids [4, 9] with 4 already
     * stored, 9 gets a placeholder and the request covers [4, 9]. Network errors become an empty
     * list, so the Completable completes and placeholders remain.
     */
    private fun loadUsersIfNotExists(innerUsersIds: List<Long>): Completable {
        val nonexistentUsersIds = innerUsersIds.filterNot { eChatStorageRepository.existsUser(it) }

        return if (innerUsersIds.isEmpty()) {
            Completable.complete()
        } else {
            Single.fromCallable { nonexistentUsersIds.map { ChatUser.emptyUser().copy(id = it) } }
                .doOnSuccess { eChatStorageRepository.putUsers(it) }
                .flatMap { eChatRepository.getUsers(innerUsersIds) }
                .onErrorReturn { emptyList() }
                .doOnSuccess { eChatStorageRepository.putUsers(it) }
                .ignoreElement()
        }
    }

    private fun getUserInfoFromNetwork(
        users: List<GetUserAvailable>,
    ): Single<List<UserInfo>> {
        // Results go into memory, so the next getUserInfo for these users needs no request.
        return eChatRepository.getUserAvailable(users)
            .doOnSuccess { chatMemoryStorage.putUsersInfo(it) }
    }

    private fun createChat(chatArg: ChatArg): Completable {
        // The city is resolved first, then the companion's UserInfo is paired with the fields for
        // the new chat, depending on the argument kind.
        return getChatCityId(chatArg).flatMap { cityId ->
            when (chatArg) {
                is ChatArg.ExternalUserId -> {
                    getUserInfo(chatArg.userId, chatArg.userFrom)
                        .map { it to CreateChatFields(chatArg.type, cityId, null) }
                }

                is ChatArg.InternalUserId -> {
                    getUserInfo(chatArg.innerUserId, INNER_CHAT)
                        .map { it to CreateChatFields(chatArg.type, cityId, null) }
                }

                is ChatArg.TicketChat -> {
                    getUserInfo(chatArg.userId, INNER_CHAT)
                        .map {
                            // Without a ticket name the mapper returns null, which RxJava's map
                            // turns into an error.
                            if (chatArg.ticketName != null) it to CreateChatFields(
                                type = ChatType.TICKET,
                                cityId = chatArg.cityId ?: cityId,
                                chatRelation = ChatRelation(
                                    ChatRelationType.TICKET,
                                    chatArg.ticketId,
                                    chatArg.ticketName
                                )
                            ) else null
                        }
                }

                else -> throw Exception("Unable create chat with $chatArg")
            }
        }.flatMapCompletable { pair ->
            val (userInfo, createChatFields) = pair!!
            // The relation subtype key parsed as an Int becomes the admin's department; "12" gives
            // 12, and a missing or non-numeric key gives null.
            val ticketDepartment = createChatFields.chatRelation?.subType?.key?.toIntOrNull()

            // The current user is admin with its own member type; the companion is a member with
            // the reversed type.
            val members = listOf(
                ChatMember(INNER_CHAT, userId, memberType, Role.ADMIN, ticketDepartment),
                ChatMember(INNER_CHAT, userInfo.id, memberType.reverse(), Role.MEMBER)
            )
            eChatRepository.createChat(
                members = members,
                cityId = createChatFields.cityId,
                type = createChatFields.type,
                chatRelation = createChatFields.chatRelation
            )
        }
    }

    private fun createTicketChat(chatArg: ChatArg.TicketChat): Completable {
        // The ticket is loaded, and a null or zero lkId fails before any chat is created. The
        // staff member becomes admin and the client a member; each sub-ticket staff id is added as
        // another admin with the ticket's typeId as department. Staff 5, lkId 40 and sub-ticket
        // staff [6, 7] give four members. The relation name comes from TicketName.get(typeId).
        return eChatRepository.getTicketForChat(chatArg.ticketId).flatMapCompletable {

            if (it.lkId.isNullOrZero()) throw Exception("Unable create ticket chat with lkId ${it.lkId}")


            val members = listOf(
                ChatMember(REALTOR, it.staffId, memberType, Role.ADMIN, it.typeId.toInt()),
                ChatMember(CLIENT, it.lkId.orZero(), memberType.reverse(), Role.MEMBER),
            ) + it.subTicketsStaffIds.map { staffId ->
                ChatMember(REALTOR, staffId, memberType, Role.ADMIN, it.typeId.toInt())
            }

            eChatRepository.createChat(
                members = members,
                cityId = it.cityId,
                type = ChatType.TICKET,
                chatRelation = ChatRelation(
                    ChatRelationType.TICKET,
                    chatArg.ticketId,
                    TicketName.get(it.typeId)
                )
            )
        }
    }

    private fun mapChatArg(chatArg: ChatArg): Single<ChatArg> {
        // Only ExternalUserId is rewritten. An inner-chat origin is wrapped directly and keeps its
        // type. Any other origin is resolved through getUserInfo, and the type becomes
        // CLIENT_REALTOR.
        return when (chatArg) {
            is ChatArg.ExternalUserId -> {
                if (chatArg.userFrom == INNER_CHAT) {
                    Single.just(ChatArg.InternalUserId(chatArg.userId, chatArg.type))
                } else {
                    getUserInfo(chatArg.userId, chatArg.userFrom)
                        .map {
                            ChatArg.InternalUserId(
                                innerUserId = it.id,
                                type = ChatType.CLIENT_REALTOR
                            )
                        }
                }
            }

            else -> Single.just(chatArg)
        }
    }

    private fun getChatCityId(chatArg: ChatArg): Single<Long> {
        // Non-customers take their own profile's city. For customers, an internal user id resolves
        // through UserInfo.riesId to a specialist's city, and a null riesId fails inside flatMap.
        // An external id works only for REALTOR. Other cases throw while the Single is being
        // built; in createChatIfNotExists that happens inside a flatMap lambda, so it surfaces as
        // a stream error.
        return if (memberType != CUSTOMER) profileInteractor.get().map { it.cityId }
        else when (chatArg) {

            is ChatArg.InternalUserId -> {
                getUserInfo(chatArg.innerUserId, INNER_CHAT)
                    .map { it.riesId }
                    .flatMap { specialistInteractor.getById(it!!) }
                    .map { it.cityId }
            }

            is ChatArg.ExternalUserId -> {
                if (chatArg.userFrom == REALTOR)
                    specialistInteractor.getById(chatArg.userId).map { it.cityId }
                else throw Exception("Unavailable parameters for getChatCityId")
            }

            else -> throw Exception("Unavailable parameters for getChatCityId")
        }
    }


    private fun sendActiveMessage(message: ChatMessage): Completable {
        // Files are uploaded before the send, which carries the uploaded file data and the local
        // iid. A positive returned id stores the message as DELIVERED under that id; otherwise the
        // stored copy is left as is. Success analytics are sent either way. Any error records
        // analytics, sets the ERROR state by iid and then completes.
        return uploadFiles(message)
            .flatMapCompletable { filesList ->
                eChatRepository.sendMessage(
                    chatId = message.chatId,
                    message = message.text,
                    files = filesList,
                    iid = message.iid,
                    linkedUsers = message.linkedUsers,
                    messageRelation = message.messageRelation,
                    geolocationData = message.geolocation,
                    compilationData = message.compilation
                )
                    .doOnSuccess { messageId ->
                        if (messageId > 0) {
                            eChatStorageRepository.putMessages(
                                listOf(
                                    message.copy(
                                        id = messageId,
                                        state = DELIVERED
                                    )
                                )
                            )
                        }
                        // Analytics
                        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_SEND_MESSAGE_SUCCESS)
                        AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_CHAT)
                        if (message.geolocation != null)
                            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_SEND_GEO_SUCCESS)
                        if (filesList.isNotEmpty())
                            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_SEND_MESSAGE_ATCH_SUCCESS)
                    }
                    .ignoreElement()
            }
            // Analytics
            .doOnError { error ->
                AnalyticsInteractor.reportError(EChatAnalyticsEvent.ECHAT_SEND_MESSAGE_ERROR, error)
                if (message.geolocation != null)
                    AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_SEND_GEO_ERROR)
                if (message.files.isNotEmpty())
                    AnalyticsInteractor.reportError(EChatAnalyticsEvent.ECHAT_SEND_MESSAGE_ATCH_ERROR, error)
                eChatStorageRepository.setMessageStateByIid(message.iid, ChatMessage.MessageState.ERROR.value)
            }
            .onErrorComplete()
    }

    private fun uploadFiles(
        message: ChatMessage
    ): Single<List<FileData>> {

        // defer copies the file list on each subscription, so every attempt starts from the
        // message's own files.
        return Single.defer {
            val files = message.files.toMutableList()

            if (files.isEmpty()) {
                Single.just(emptyList())
            } else {
                // Files that already have a remote URL are reused; others are uploaded, and zip
                // keeps the original order. For [a with URL, b without], only b is uploaded and
                // the result is [a, uploaded b]. Any failed upload fails the whole zip.
                Single.zip(
                    message.files.mapIndexed { id, fileData ->
                        AnalyticsInteractor.sendEvent(
                            EChatAnalyticsEvent.ECHAT_CHAT_ATCH_UPLOAD
                        )
                        if (fileData.remoteUrl.isNullOrBlank()) {
                            eChatRepository.uploadFile(fileData)
                                .doOnSuccess {
                                    // Analytics
                                    AnalyticsInteractor.sendEvent(
                                        EChatAnalyticsEvent.ECHAT_CHAT_ATCH_UPLOAD_SUCCESS
                                    )
                                    // The list is shared by all upload callbacks, so each stored
                                    // copy also includes files uploaded earlier; finished uploads
                                    // stay stored if a later one fails.
                                    files[id] = it
                                    eChatStorageRepository.putMessages(listOf(message.copy(files = files)))
                                }
                                .doOnError {
                                    // Analytics
                                    AnalyticsInteractor.sendEvent(
                                        EChatAnalyticsEvent.ECHAT_CHAT_ATCH_UPLOAD_ERROR
                                    )
                                }
                        } else {
                            Single.just(fileData)
                        }
                    }
                ) { it.map { roomFileData -> roomFileData as FileData } }
            }
        }
    }

    private fun concatParts(
        chatId: Long,
        messagesParts: List<String>,
        filesParts: List<List<Uri>>,
        linkedUsers: List<Long>?,
        messageRelation: ChatMessage.MessageRelation?
    ): List<ChatMessage> {
        // The message count is the larger of the two part counts, and the shorter side is filled
        // with empty text or no files. Three text parts and one file group give three messages,
        // with files only on the first. Every part gets the same linked users and relation.
        return (0 until maxOf(messagesParts.size, filesParts.size)).map { index ->
            context.createMessage(
                chatId = chatId,
                userId = userId,
                message = messagesParts.getOrNull(index) ?: "",
                files = filesParts.getOrNull(index) ?: emptyList(),
                linkedUsers = linkedUsers,
                messageRelation = messageRelation
            )
        }
    }

    companion object {

        /**
         * Port passed to ESocket together with the API host.
         */
        private const val ESERVER_PORT = 19443
        /**
         * Retry count and delay handed to retryWithDelay for the post-connect refresh.
         */
        private const val RETRY_COUNT = 3L
        private const val RETRY_DELAY_MILLIS = 3000L
    }
}
