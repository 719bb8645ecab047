/*
 * Runs a chat screen by combining three reactive streams with user actions. initChat subscribes to
 * typing timestamps and new files, makes sure the chat exists, then follows the chat stream and
 * the history stream. The chat stream sets chatId and the paginator's chat, then redraws the top
 * bar and subtitle. The history stream fills the paginator's cache; the paginator loads older
 * pages through requestPage and sends rendered elements back through its ViewController. Handlers
 * such as send, edit, the long-click menus, file clicks and geolocation read shared fields
 * (chatId, users, chatType, chatState, messageOptions) that those streams fill, and chatId stays
 * -1 until the chat stream first emits.
 */
package com.quararo.chatriesui.chat.echat

import android.net.Uri
import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.currency.Currency
import com.core.models.data.estate.Estate
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.file.FileExtensions
import com.core.stuffs.io.reactivex.doOnFirst
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.photoslider.PhotoSliderAnalyticEvents
import com.veltario.coreandroid.photoslider.PhotoSliderArgumentEvents
import com.veltario.coreandroid.recycler.screensconstructor.element.FileElement
import com.veltario.echat.EChatInteractor
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.chats.ChatArg
import com.veltario.uikit.cards.objectmini.CardObjectMiniUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.chatriesui.ChatNavigator
import com.quararo.chatriesui.ChatScreens
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chat.basechat.BaseChatPresenter
import com.quararo.chatriesui.chat.basechat.ChatScreenEvents
import com.quararo.chatriesui.chat.basechat.MessageMenuOptions
import com.quararo.chatriesui.chat.basechat.toUi
import com.quararo.chatriesui.chat.extensions.checkMemberInSentMessage
import com.quararo.chatriesui.chat.extensions.getEditableText
import com.quararo.chatriesui.chat.extensions.lastActivityToUi
import com.quararo.chatriesui.chat.extensions.toCardObjectMiniUi
import com.quararo.chatriesui.chat.extensions.toChatType
import com.quararo.chatriesui.chat.extensions.toMembersElements
import com.quararo.chatriesui.chat.extensions.toUi
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Subclasses must call initChat to start the streams and must supply the abstract hooks below.
 * memberType is used only when mapping the chat to its top-bar UI, and chatArg is the key passed
 * to chat creation and to the chat and history streams.
 */
abstract class EChatPresenter(
    override val schedulers: SchedulersProvider,
    private val memberType: UserInfo.MemberType,
    private val chatArg: ChatArg,
    private val eChatInteractor: EChatInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val resourceManager: ResourceManager,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    chatNavigator: ChatNavigator,
    fileHelper: FileHelper
) : BaseChatPresenter(
    schedulers = schedulers,
    activityCommandExecutor = activityCommandExecutor,
    snackBarInteractor = snackBarInteractor,
    dialogRouter = dialogRouter,
    chatNavigator = chatNavigator,
    fileHelper = fileHelper
) {

    /**
     * Set when the long-press menu offers an edit option. sendMessage takes the edit path only
     * when this is non-null and the editing relay is true.
     */
    private var editableMessageId: Long? = null
    /**
     * Stays false until checkSettings finds a chat setting that allows editing. If the cached
     * profile has no cityId, checkSettings never runs and editing stays disabled.
     */
    private var isAllowEditMessage: Boolean = false

    // Время печатания сообщения
    private var lastTypingTime = 0L

    /**
     * Filled only by TICKET chats in the chat stream. While it is null, document type selection
     * and the upload dialog's positive button do nothing.
     */
    protected var ticketId: Long? = null
    /**
     * Every interactor call that targets this chat reads this value, including send, typing
     * status, read marks, history pages and clearing error messages.
     */
    protected var chatId: Long = -1
        private set

    /**
     * Replaced when the user picks "upload to ticket". Its size chooses the singular or plural
     * text in the confirmation dialog.
     */
    protected var files: List<FileData> = listOf()
        private set

    /**
     * Both values are refreshed on each chat emission. chatType limits member suggestions to group
     * chats, and chatState blocks the edit option unless the chat is ACTIVE.
     */
    private var chatType: ChatType = ChatType.SINGLE
    private var chatState: Chat.ChatState = Chat.ChatState.ACTIVE
    private var firstNewMessageId: Long = -1

    /**
     * Replaced on every chat emission and empty if the chat has no user list. It is used to parse
     * mentions, suggest members and rebuild editable text.
     */
    private var users = listOf<ChatUser>()
    /**
     * Holds the last menu that was built. onMessageOptionClick indexes into it, so the clicked
     * index must come from the list that was shown.
     */
    private var messageOptions: List<MessageMenuOptions> = listOf()

    /**
     * Caches object cards by id. On a cache miss, the write happens in doOnSuccess on the io
     * thread, while lookups happen on the calling thread.
     */
    private val estatesMemory: MutableMap<Long, CardObjectMiniUi> = ConcurrentHashMap()

    /**
     * The paginator asks for older pages through requestPage and draws everything through this
     * controller. Only showData adds extra work, because it formats for archived chats and marks
     * messages read.
     */
    protected val paginator: EChatPaginator =
        EChatPaginator(
            requestPage = ::requestPage,
            viewController = object : EChatPaginator.ViewController {
                override fun showData(data: List<ChatElement>, chat: Chat) {
                    showChatData(data, chat)
                }

                override fun showLoader() {
                    viewState.showLoader()
                }

                override fun showEmpty() {
                    viewState.showEmptyChat()
                }

                override fun showPageLoader() {
                    viewState.showPageLoader()
                }

                override fun showPageLoadingError(error: Throwable) {
                    viewState.showPageLoadingError(error = error)
                }

                override fun scrollToBottom() {
                    viewState.scrollToBottom()
                }

                override fun scrollToMessage(messageId: Long?) {
                    viewState.scrollToMessage(messageId = messageId)
                }
            }
        )

    /**
     * Returned by getChatScreenEvents.
     */
    private val chatScreenEvents: ChatScreenEvents = EChatScreenEvents()

    companion object {
        // Range of gaps between two typing timestamps that sends TYPING again. For example, with
        // last = 10000 and new = 11500, the gap 1500 is in range, so the status is sent and last
        // becomes 11500. A new value of 11700 then gives a gap of 200, which is out of range, so
        // nothing is sent.
        private val TYPING_INTERVAL = 1001..2999
    }

    /**
     * The clear call uses subscribeBy directly rather than bindSubscriptionAsync. Listener 777 is
     * removed here in case a geolocation pick was started but never returned a result.
     */
    override fun onDestroy() {
        eChatInteractor.clearErrorMessages(chatId)
            .subscribeBy(
                onError = Timber::e,
                onComplete = {}
            )

        ResultBroadcasters.removeResultListener(777)
        super.onDestroy()
    }

    override fun getChatScreenEvents(): ChatScreenEvents = chatScreenEvents

    /**
     * A cache hit returns the stored card without scheduling. A miss loads the object through the
     * subclass, maps it with its currency, stores it under objectId and delivers it on main.
     */
    override fun loadObjectById(objectId: Long): Single<CardObjectMiniUi> {
        return if (estatesMemory.containsKey(objectId)) {
            Single.fromCallable { estatesMemory[objectId] }
        } else {
            loadEstateById(objectId)
                .map { (estate, currency) ->
                    estate.toCardObjectMiniUi(resourceManager, currency)
                }
                .doOnSuccess { ui ->
                    estatesMemory[objectId] = ui
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
        }
    }

    override fun onStubActionClick() {
        // no op
    }

    override fun onStubErrorActionClick() {
        // no op
    }

    override fun updatePage() {
        // no op
    }

    /**
     * Mentions are first split into plain text and linked user ids. Nothing is sent when there are
     * no attached files and the raw input is empty. Otherwise the input goes to editMessage in
     * edit mode, or to the private two-argument sendMessage.
     */
    override fun sendMessage(message: String) {
        val (messageText, linkedUsers) = message.checkMemberInSentMessage(users)
        if (filesRelay.value.isNotEmpty() || message.isNotEmpty()) {
            if (isEditingRelay.value && editableMessageId != null) {
                editMessage(messageText, linkedUsers)
            } else {
                sendMessage(messageText, linkedUsers)
            }
        }
    }

    /**
     * The relation comes from the subclass and estate params are cleared only after the send
     * completes. The stop-typing status and the banner trigger go out at once, without waiting for
     * the result.
     */
    open fun sendGeoMessage(geolocationData: GeolocationData) {
        bindSubscriptionAsync(
            eChatInteractor.sendGeoMessage(
                chatId = chatId,
                geolocation = geolocationData,
                messageRelation = configureMessageRelation()
            ),
            onComplete = { clearEstateParams() }
        )

        sendStatusTyping(UserInfo.ActivityStatus.STOP_TYPING.value)

        notificationBannerInteractor.setTrigger(NotificationBannerTrigger.SENT_MESSAGE_IN_CHAT)
    }

    /**
     * Each option type leads to its own flow. Copy and edit do nothing when their text is empty.
     */
    override fun onMessageOptionClick(itemIndex: Int) {
        when (val options = messageOptions[itemIndex]) {
            is MessageMenuOptions.CopyText -> {
                val text: String = options.text
                if (text.isNotEmpty()) {
                    AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_MESSAGE_MENU_COPY)
                    viewState.copyToClipboard(text = text)

                    snackBarInteractor.showSnackbarV2(
                        snackBarData = SnackbarData(
                            messageTextId = R.string.documents_successfully_copied_to_clipboard
                        )
                    )
                }
            }

            is MessageMenuOptions.UploadToTicket -> {
                // Keeps these files so the later type selection and upload dialog can use them.
                files = options.fileUrls
                viewState.showSelectorDocumentTypeUpload()
            }

            is MessageMenuOptions.Report -> {
                reportOnUser(userId = options.userId)
            }

            is MessageMenuOptions.EditText -> {
                val text: String = options.text
                if (text.isNotEmpty()) {
                    AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_MENU_EDIT)

                    // The message id was already stored in editableMessageId when this option was
                    // built. Setting the relay to true sends the next sendMessage down the edit
                    // path.
                    viewState.setEditAction(text, options.attachmentsNames, options.isOnlyImages)
                    isEditingRelay.accept(true)
                }
            }
        }
    }

    /**
     * Ignores ids not in users. Spaces in the name become underscores and a trailing space is
     * added, so "First Last" is inserted as "First_Last ".
     */
    override fun onMemberClickListener(id: Long) {
        users.firstOrNull { user -> user.id == id }
            ?.let {
                AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_REFER_SELECT_INLINE)

                val userName = it.name
                    .split(" ")
                    .joinToString(separator = "_")

                viewState.mergeMemberWithText("$userName ");
            }
    }

    /**
     * The location comes from the stored message. Because the base openGeolocationMap returns
     * early for a non-null location, the map opens only if a subclass overrides it.
     */
    override fun onGeolocationClick(messageId: Long) {
        bindSubscriptionAsync(
            eChatInteractor.getMessageById(messageId),
            onSuccess = { message ->
                message.geolocation?.let { openGeolocationMap(it) }
            }
        )
    }

    /**
     * An empty query keeps every user; otherwise it keeps names containing the query, ignoring
     * case. The list goes to the view only for GROUP chats; in other chats the view is not
     * updated.
     */
    override fun loadMembers(queryName: String) {
        val filterUsers = if (queryName.isEmpty()) {
            users
        } else {
            users.filter { it.name.contains(other = queryName, ignoreCase = true) }
        }

        filterUsers.takeIf { chatType == ChatType.GROUP }
            ?.let {
                viewState.setMembers(
                    members = it.toMembersElements(
                        userId = eChatInteractor.userId,
                        resourceManager = resourceManager
                    )
                )
            }
    }

    override fun openGeolocationMap(geolocation: GeolocationData?) {
        // A message's geolocation is only shown (the subclass opens the map); sharing one from
        // the attach menu passes null.
        if (geolocation != null) return
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_ATTACH_MENU_GEO)
        // This is a one-shot listener under the same id that onDestroy removes. It unregisters
        // itself before sending the picked location as a geo message.
        ResultBroadcasters.setResultListener(777) { result ->
            ResultBroadcasters.removeResultListener(777)
            sendGeoMessage(result as GeolocationData)
        }
    }

    override fun onLongClick(messageId: Long, text: CharSequence?) {
        configureMessageOptions(messageId = messageId, text = text)
    }

    /**
     * The url is matched against each file's remoteUrl to find which attachment was pressed.
     */
    override fun attachmentOnLongClick(messageId: Long, url: String) {
        configureMessageOptionsByFile(messageId = messageId, fileUri = url)
    }

    override fun onMessageMemberClick(id: Long) {
        openSpecialist(specialistId = id)
    }

    override fun onScroll(messageId: Long) {
        paginator.onScroll(messageId)
    }

    override fun loadNewPage() {
        paginator.loadNewPage()
    }

    /**
     * Does nothing until a TICKET chat has supplied ticketId.
     */
    override fun openDocumentTypeSelection() {
        ticketId
            ?.let { ticketId ->
                openDocumentTypeSelection(ticketId)
            }
    }

    /**
     * Routing depends on the DocumentUi type checks. A PDF opens the document screen, an image or
     * GIF opens the slider with just this url at index 0, and anything else opens as a link. A
     * null uri becomes the text "null".
     */
    override fun onFileClick(messageId: Long, uri: Uri?, fileName: String, extension: String) {
        val click = DocumentUi(
            url = "$uri",
            name = fileName,
            extension = extension,
            description = null,
            downloadErrorAnalyticEventName = EChatAnalyticsEvent.ECHAT_CHAT_OPEN_ATTACHMENT_DOWNLOAD.eventName
        )

        when {
            click.isPdf() -> {
                AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_OPEN_ATTACHMENT)

                dialogRouter.forward(ChatScreens.DocumentDetailScreen(click))
            }

            click.isImage() || click.isGif() -> {
                openImage(listOf(click.url), 0, click.isGif())
            }

            else -> {
                AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_OPEN_ATTACHMENT_OPEN_WEB)

                viewState.openByLink(click.url)
            }
        }
    }

    override fun onImageClick(messageId: Long, uri: Uri?) {
        // The GIF flag comes from the text after the last dot. If there is no dot,
        // substringAfterLast returns the whole string.
        val selectedIsGif = "$uri".substringAfterLast(".") in FileExtensions.GIF
        // Opens the slider over all files of the message. Each file uses its remoteUrl, or its
        // localUri if remoteUrl is null or empty. The start position is the index of the clicked
        // uri, which is -1 when no url matches.
        bindSubscriptionAsync(
            eChatInteractor.getFilesByMessage(messageId),
            onSuccess = { files ->
                val imagesUrls = files.map { file ->
                    file
                        .remoteUrl
                        .takeIf { !it.isNullOrEmpty() } ?: "${file.localUri}"
                }

                val index = imagesUrls.indexOf("$uri")

                openImage(images = imagesUrls, index = index, isGif = selectedIsGif)
            }
        )
    }

    /**
     * The singular text appears only when exactly one file is selected; zero or several files show
     * the plural text.
     */
    override fun showDownloadConfirmationDialog() {
        dialogRouter.showDialog(DialogFragment.Arguments(
            title = R.string.shared_download_confirmation,
            message2 = if (files.count() == 1) {
                R.string.shared_upload_one_file_to_the_ticket
            } else {
                R.string.shared_upload_all_files_to_the_ticket
            },
            positiveButtonResId = R.string.shared_upload,
            negativeButtonResId = R.string.shared_cancel,
            onPositiveClick = { ticketId?.let { uploadDocumentsToTicket(it) } }
        ))
    }

    /**
     * Hook run after a text or geo message is sent successfully.
     */
    open fun clearEstateParams() {
        //do nothing
    }

    /**
     * The typing and file observers start first. A failure to create the chat shows a network
     * placeholder or a service placeholder, depending on isNetworkError.
     */
    protected fun initChat() {
        observeMessageAndFiles()
        observeTypingTime()

        bindSubscriptionAsync(
            eChatInteractor.createChatIfNotExists(chatArg),
            onError = { error ->
                if (error.isNetworkError()) {
                    viewState.showError(PlaceholderUiData.NetworkError(listener = this))
                } else {
                    viewState.showError(PlaceholderUiData.ServiceError(listener = this))
                }
            }
        )

        // This runs on each emission, before the switch to main. It updates chatId and the
        // paginator on every emission, so a page load always sees the latest chat.
        val chatObservable = eChatInteractor.observeChat(chatArg)
            .doOnNext { chat ->
                chatId = chat.id
                paginator.setChat(chat)
                paginator.setOwnerId(eChatInteractor.userId)
                checkVisibilityContacts(chat)
            }
            .observeOn(schedulers.main())

        // The first emission checks edit settings, restarts the paginator once chatId is known and
        // shows the mention icon for group chats. The mapping then moves to io because it reads
        // the user cache.
        val chatUiObservable = chatObservable
            .doOnFirst { chat ->
                checkSettings(chat)
                paginator.restart()
                if (chat.type.toChatType() == ChatType.GROUP) viewState.setMemberMentionIcon()
            }
            .observeOn(schedulers.io())
            .map { chat ->
                chat.toUi(
                    userId = eChatInteractor.userId,
                    memberType = memberType,
                    resourceManager = resourceManager,
                    users = eChatInteractor.getUsersFromCache()
                ) to chat
            }

        // Each emission refreshes the top bar, cached chat fields and unread count, then builds
        // the subtitle. Typing statuses from other users form one text, and the second text
        // depends on the chat type.
        bindSubscriptionAsync(
            chatUiObservable,
            onNext = { (ui, chat) ->
                configureTopBar(ui)

                chatType = ui.chatType
                chatState = chat.state
                users = chat.chatUsers ?: listOf()
                viewState.setCountNewMessage(countNewMessage = chat.unreadMessagesCount)

                val typingInfo = chat.userStatuses
                    .filter { status ->
                        status.userId != eChatInteractor.userId
                                && status.userStatus == UserInfo.ActivityStatus.TYPING.value
                    }
                    .toUi(resourceManager = resourceManager, chatType = ui.chatType)

                val onlineCounterText = chat.chatUsers
                    ?.filter { it.online }
                    .let { users ->
                        when (chat.type) {
                            // users here holds only the online members. If none of them is another
                            // user, the subtitle shows the other user's last activity, or an empty
                            // string if it is missing; otherwise it shows the online label.
                            Chat.ChatType.CLIENT_REALTOR -> {
                                if (users?.count { it.id != eChatInteractor.userId }.orZero() == 0) {
                                    chat.chatUsers
                                        ?.firstOrNull { it.id != eChatInteractor.userId }
                                        ?.lastActivity
                                        ?.let { lastActivityToUi(it, resourceManager) } ?: ""
                                } else {
                                    resourceManager.getString(R.string.shared_online)
                                }
                            }

                            // This also sets ticketId. For example, with ticket id 42, three
                            // member ids and two online users, the text is "#42 • " plus the
                            // member plural for 3 and ", " plus the online text for 2. The online
                            // part is left out when no one is online.
                            Chat.ChatType.TICKET -> {
                                ticketId = chat.relation?.id
                                "#${ticketId} • ${
                                    resourceManager.getQuantityString(R.plurals.chat_members_count, chat.chatMembersInnerIds?.size.orZero(), chat.chatMembersInnerIds?.size.orZero())
                                }${
                                    users?.size.orZero().let { onlineCount ->
                                        ", ${resourceManager.getString(R.string.is_online_count, onlineCount)}".takeIf { onlineCount > 0 }.orEmpty()
                                    }
                                }"
                            }

                            else -> ""
                        }
                    }

                when {
                    // Typing text wins over the online text; if both are empty, the subtitle is
                    // cleared.
                    typingInfo.isNotEmpty() -> viewState.configureSubtitle(subtitle = typingInfo, isTyping = true)
                    onlineCounterText.isNotEmpty() -> viewState.configureSubtitle(subtitle = onlineCounterText, isTyping = false)
                    else -> viewState.configureSubtitle(subtitle = "", isTyping = false)
                }
            }
        )

        // Paginator users and the subclass's ticket-file check update on every emission. Emissions
        // are dropped while userId is not positive.
        val chatHistoryObservable = eChatInteractor.observeHistory(chatArg)
            .doOnNext { chat ->
                paginator.setUsers(eChatInteractor.getUsersFromCache())
                checkFilesTicketStatus(chat)
            }
            .filter { eChatInteractor.userId > 0 }

        bindSubscriptionAsync(
            chatHistoryObservable,
            onNext = { chat ->
                paginator.setCache(chat.history)

                when (chat.state) {
                    // ARCHIVED is the only state that hides the input bar.
                    Chat.ChatState.ARCHIVED -> viewState.hideMessageBar()
                    else -> viewState.showMessageBar()
                }
            }
        )
    }

    /**
     * Each page is requested by the date of the last loaded message and reads chatId at call time.
     */
    private fun requestPage(pageLastMessageDate: Date): Single<List<ChatMessage>> {
        return eChatInteractor.loadHistory(chatId, pageLastMessageDate)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * The subclass formats every batch for the chat state before display, and each display marks
     * the chat's messages as read.
     */
    private fun showChatData(messages: List<ChatElement>, chat: Chat) {
        viewState.setData(messages.formattedWithArchivedStatus(chat.state))
        readMessages(chatId)
    }

    /**
     * Sends the open event, then a GIF or image event, and opens the slider at the given position.
     */
    private fun openImage(images: List<String>, index: Int, isGif: Boolean) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_OPEN_ATTACHMENT)

        if (isGif) {
            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_OPEN_ATTACHMENT_GIF)
        } else {
            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_OPEN_ATTACHMENT_IMG)
        }

        dialogRouter.forward(
            ChatScreens.PhotoSliderScreen(
                photosUrls = images,
                selectedPosition = index,
                analyticEvents = PhotoSliderArgumentEvents(
                    downloadEvent = PhotoSliderAnalyticEvents.ECHAT_CHAT_OPEN_ATTACHMENT_DOWNLOAD
                )
            )
        )
    }

    private fun readMessages(chatId: Long) {
        bindSubscriptionAsync(eChatInteractor.markMessagesAsRead(chatId))
    }

    /**
     * A gap equal to time itself means lastTypingTime is 0, which is the case for the first
     * keystroke or after a stop. That case also sends TYPING. The debounce fires 3000 ms after the
     * last timestamp, resetting lastTypingTime and sending STOP_TYPING.
     */
    private fun observeTypingTime() {
        val chatUsersObservable =
            typingTimeRelay
                .hide()
                .doOnNext { time ->
                    val difference = time - lastTypingTime
                    if (difference in TYPING_INTERVAL || difference == time) {
                        lastTypingTime = time
                        sendStatusTyping(UserInfo.ActivityStatus.TYPING.value)
                    }
                }
                .debounce(3000, TimeUnit.MILLISECONDS)

        bindSubscriptionAsync(
            chatUsersObservable,
            onNext = {
                lastTypingTime = 0
                sendStatusTyping(UserInfo.ActivityStatus.STOP_TYPING.value)
            }
        )
    }

    /**
     * Reads the current chatId. Callers ignore the returned Boolean.
     */
    private fun sendStatusTyping(status: Int): Boolean {
        val sendStatusObservable =
            eChatInteractor.sendUserActivityStatus(
                userId = eChatInteractor.userId,
                status = status,
                chatId = chatId
            )

        return bindSubscriptionAsync(sendStatusObservable)
    }

    /**
     * Loads the message and its chat type, then builds the menu. Copy and edit need non-blank
     * text. Upload needs a realtor in a TICKET chat and files not yet in the ticket. Report needs
     * a non-realtor looking at someone else's message. An empty menu is stored but not shown.
     */
    private fun configureMessageOptions(messageId: Long, text: CharSequence?) {
        val optionsObservable: Single<Pair<Chat.ChatType, ChatMessage>> = eChatInteractor.getMessageById(messageId)
            .flatMap { message ->
                eChatInteractor.getOnlyChat(ChatArg.ChatId(message.chatId))
                    .map { chat ->
                        chat.type to message
                    }
            }

        bindSubscriptionAsync(
            optionsObservable,
            onSuccess = { (chatType, message) ->
                val excludeDocuments = message.files.filter { !it.isUploadedToTicket }

                messageOptions = buildList {
                    if (!text.isNullOrBlank()) {
                        add(MessageMenuOptions.CopyText(text = text.toString()))

                        configureEditOption(message)?.let {
                            add(it)
                            editableMessageId = message.id
                        }
                    }

                    if (excludeDocuments.isNotEmpty() && chatType == Chat.ChatType.TICKET && isRealtor()) {
                        add(MessageMenuOptions.UploadToTicket(fileUrls = excludeDocuments))
                    }

                    if (message.ownerId != eChatInteractor.userId && !isRealtor()) {
                        add(MessageMenuOptions.Report(message.ownerId))
                    }
                }

                if (messageOptions.isNotEmpty()) {
                    viewState.showMessageOptionsSelector(options = messageOptions)
                }
            }
        )
    }

    /**
     * Images are listed by name and other files as name.extension. isOnlyImages is true when no
     * attachment is a file, including a message with no attachments. The option is returned only
     * for the user's own message in an editable state, in an ACTIVE chat, with editing allowed.
     */
    private fun configureEditOption(message: ChatMessage): MessageMenuOptions.EditText? {
        val messageText = message.text.getEditableText(users)
        val attachments = message.files.map { data -> if (data.isImage) data.name else "${data.name}.${data.extension}" }
        val onlyImages = message.files.all { data -> !data.isFile }
        return MessageMenuOptions.EditText(text = messageText, attachmentsNames = attachments, isOnlyImages = onlyImages).takeIf {
            (message.ownerId == eChatInteractor.userId) && listOf(
                ChatMessage.MessageState.DELIVERED,
                ChatMessage.MessageState.READ,
                ChatMessage.MessageState.ACTIVE
            ).contains(message.state) && chatState == Chat.ChatState.ACTIVE && isAllowEditMessage
        }
    }

    /**
     * Editing is allowed if any setting returned for the profile's city and this chat type allows
     * it.
     */
    private fun checkSettings(chat: Chat) {
        val cityId = profileInteractor.getFromCache().cityId
        cityId?.let { loadedCityId ->
            bindSubscriptionAsync(
                eChatInteractor.getChatSettings(loadedCityId.toLong(), listOf(chat.type)),
                onSuccess = { settings ->
                    isAllowEditMessage = settings.firstOrNull { setting -> setting.isAllowEditMessages() } != null
                }
            )
        }
    }

    /**
     * Offers only an upload option for the pressed file. It appears when that file's remoteUrl
     * matches, the file is not yet uploaded, the chat is a TICKET and the user is a realtor.
     */
    private fun configureMessageOptionsByFile(messageId: Long, fileUri: String) {
        val optionsObservable: Single<Pair<Chat.ChatType, ChatMessage>> = eChatInteractor.getMessageById(messageId)
            .flatMap { message ->
                eChatInteractor.getOnlyChat(ChatArg.ChatId(message.chatId))
                    .map { chat ->
                        chat.type to message
                    }
            }

        bindSubscriptionAsync(
            optionsObservable,
            onSuccess = { (chatType, message) ->
                messageOptions = buildList {
                    val fileToCheck = message.files.firstOrNull { file -> file.remoteUrl == fileUri }

                    fileToCheck?.let {
                        if (!it.isUploadedToTicket && chatType == Chat.ChatType.TICKET && isRealtor()) {
                            add(MessageMenuOptions.UploadToTicket(fileUrls = listOf(it)))
                        }
                    }
                }

                if (messageOptions.isNotEmpty()) {
                    viewState.showMessageOptionsSelector(options = messageOptions)
                }
            }
        )
    }

    /**
     * The message is reloaded to get its type before editing. Success leaves edit mode. An error
     * keeps edit mode so the text can be sent again.
     */
    private fun editMessage(messageText: String, linkedUsers: List<Long>?) {
        editableMessageId?.let { messageId ->
            val editSubscription = eChatInteractor.getMessageById(messageId)
                .flatMapCompletable { message ->
                    eChatInteractor.editMessage(messageId = message.id, type = message.type, message = messageText, linkedUsers = linkedUsers)
                }

            bindSubscriptionAsync(
                editSubscription,
                onComplete = {
                    AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_MENU_EDIT_SUCCESS)
                    viewState.cancelEditAction()
                    isEditingRelay.accept(false)
                },
                onError = {
                    AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_MENU_EDIT_ERROR)
                    viewState.showEditError()
                }
            )
        }
    }

    /**
     * Attached files without a uri are dropped. The file relay clears and stop-typing is sent
     * right away, while the text field clears only after the send completes.
     */
    private fun sendMessage(messageText: String, linkedUsers: List<Long>?) {
        val messageUris = filesRelay.value.mapNotNull(FileElement::uri)
        bindSubscriptionAsync(
            eChatInteractor.sendMessage(
                chatId = chatId,
                message = messageText,
                files = messageUris,
                linkedUsers = linkedUsers,
                messageRelation = configureMessageRelation()
            ),
            onComplete = {
                clearEstateParams()

                viewState.clearTextField()
            }
        )

        filesRelay.accept(arrayListOf())
        sendStatusTyping(UserInfo.ActivityStatus.STOP_TYPING.value)

        notificationBannerInteractor.setTrigger(NotificationBannerTrigger.SENT_MESSAGE_IN_CHAT)
    }

    abstract fun isRealtor(): Boolean

    /**
     * Attached to both text and geo messages; null is allowed.
     */
    abstract fun configureMessageRelation(): ChatMessage.MessageRelation?

    abstract fun loadEstateById(objectId: Long): Single<Pair<Estate, Currency>>

    /**
     * Applied to every batch before setData, using the chat's current state.
     */
    abstract fun List<ChatElement>.formattedWithArchivedStatus(state: Chat.ChatState): List<ChatElement>

    /**
     * Called on every chat emission, before the UI mapping.
     */
    abstract fun checkVisibilityContacts(chat: Chat)

    /**
     * Called on every history emission, including emissions later dropped because userId is not
     * positive.
     */
    abstract fun checkFilesTicketStatus(chat: Chat)

    abstract fun openSpecialist(specialistId: Long)

    /**
     * Called only when ticketId is known; by default it does nothing.
     */
    open fun openDocumentTypeSelection(ticketId: Long) {
        // implement in subclass
    }

    /**
     * Called from the confirmation dialog with the known ticketId and no typeId; by default it
     * does nothing.
     */
    open fun uploadDocumentsToTicket(ticketId: Long, typeId: Long? = null) {
        // implement in subclass
    }
}
