/*
 * Drives a consultation chat screen. At construction it subscribes to the interactor's chat,
 * typing, history and error streams for one chat id, pushes the merged results to the view, and
 * turns user actions into interactor calls. The top bar, the subtitle and the message list each
 * come from their own stream, and distinctUntilChanged stops equal emissions from redrawing the
 * view. Text goes straight to the interactor unless files are attached; in that case the files
 * upload one by one under a loader overlay and the text follows them. Many base-chat callbacks are
 * left as no-ops.
 */
package com.mirarel.features.chats.omnichat

import android.content.Context
import android.net.Uri
import com.talmetec.sendToAnalytic
import com.core.models.data.chat.ChatPreviewUi
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.chat.omni.errorfile.OmniErrorFile
import com.core.models.data.chat.omni.errormessage.OmniErrorMessage
import com.core.models.data.chat.omni.message.OmniChatReceiveMessage
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.photoslider.PhotoSliderAnalyticEvents
import com.veltario.coreandroid.photoslider.PhotoSliderArgumentEvents
import com.veltario.coreandroid.recycler.screensconstructor.element.FileElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cards.objectmini.CardObjectMiniUi
import com.veltario.uikit.message.card.MessageIndicatorState
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.chatriesui.ChatNavigator
import com.quararo.chatriesui.ChatScreens
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chat.basechat.BaseChatPresenter
import com.quararo.chatriesui.chat.basechat.ChatActionItem
import com.quararo.chatriesui.chat.basechat.ChatScreenEvents
import com.quararo.chatriesui.chat.elements.ReceivedMessageElement
import com.quararo.chatriesui.di.ChatId
import com.mirarel.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import network.UploadFile

/**
 * Only chatId, the interactor, resources, loader, dialog router and context are kept as fields;
 * the other arguments go straight to BaseChatPresenter.
 */
class OmniChatPresenter(
    @ChatId private val chatId: PrimitiveWrapper<Long>,
    private val omniChatInteractor: OmniChatInteractor,
    private val resourceManager: ResourceManager,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val context: Context,
    schedulers: SchedulersProvider,
    chatNavigator: ChatNavigator,
    snackBarInteractor: SnackBarV2Interactor,
    activityCommandExecutor: ActivityCommandExecutor,
    fileHelper: FileHelper,
) : BaseChatPresenter(
    schedulers = schedulers,
    activityCommandExecutor = activityCommandExecutor,
    snackBarInteractor = snackBarInteractor,
    chatNavigator = chatNavigator,
    fileHelper = fileHelper,
    dialogRouter = dialogRouter,
) {

    /**
     * Holds the last element shown in the list. Each new list's last element is compared with it,
     * so the view scrolls to the bottom only when the tail changes. It starts as null, so the
     * first non-empty list scrolls.
     */
    private var lastElement: ChatElement? = null
    private val chatScreenEvents: ChatScreenEvents = OmniChatScreenEvents()

    override fun getChatScreenEvents(): ChatScreenEvents = chatScreenEvents

    init {
        observeMessageAndFiles()
        // The top bar takes its title and avatar from the chat preview's fio and photo, and mute
        // is fixed to false.
        omniChatInteractor
            .observeChat(chatId.value)
            .distinctUntilChanged()
            .bindSubscriptionAsync {
                viewState.configureTopBar(
                    title = it.fio,
                    avatar = TopBarItem.Avatar(
                        avatarUrl = it.photo
                    ),
                    isMute = false
                )
            }
        // combineLatest waits until both the typing stream and the chat stream have emitted once,
        // then re-emits the pair whenever either changes. distinctUntilChanged drops identical
        // pairs.
        val typingAndPositionReceivedMessages = Observable.combineLatest(
            omniChatInteractor.observeTyping(chatId.value),
            omniChatInteractor.observeChat(chatId.value),
            BiFunction<Boolean, ChatPreviewUi, Pair<Boolean, ChatPreviewUi>> { typing, position -> typing to position }
        ).distinctUntilChanged()
        // While typing is true the subtitle shows the shared typing string. Otherwise it shows the
        // chat position, or an empty string when the position is null.
        typingAndPositionReceivedMessages.bindSubscriptionAsync { (isTyping, chatPosition) ->
            if (isTyping) {
                viewState.configureSubtitle(resourceManager.getString(R.string.shared_typing), isTyping)
            } else {
                viewState.configureSubtitle(chatPosition.position.orEmpty(), isTyping)
            }
        }

        // toChatElements rebuilds the list from the latest history, error messages and error files
        // together, so a change in any of the three produces a new list. Nothing is shown until
        // all three streams have emitted at least once.
        val flowableMessages = Observable
            .combineLatest(
                omniChatInteractor.observeHistory(chatId.value),
                Observable.combineLatest(
                    omniChatInteractor.observeErrorMessages(chatId.value),
                    omniChatInteractor.observeErrorFiles(chatId.value),
                    BiFunction<List<OmniErrorMessage>, List<OmniErrorFile>, Pair<List<OmniErrorMessage>, List<OmniErrorFile>>> { errorMessages, errorFiles -> errorMessages to errorFiles }
                ),
                BiFunction<List<OmniChatReceiveMessage>, Pair<List<OmniErrorMessage>, List<OmniErrorFile>>, List<ChatElement>> { flowableMessages, (errorMessages, errorFiles) ->
                    toChatElements(flowableMessages, errorMessages, errorFiles)
                }
            ).distinctUntilChanged()

        // Example: if a new list ends with the same element as the previous one, say only an
        // earlier message changed, the view gets the data and reads are marked, but the view does
        // not scroll.
        flowableMessages.bindSubscriptionAsync { data ->
            if (data.isEmpty()) {
                // An empty result shows the empty-chat state and leaves lastElement untouched.
                viewState.showEmptyChat()
            } else {
                viewState.setData(data)
                viewState.showMessageBar()
                // The new-message counter is reset to 0 on every non-empty update.
                viewState.setCountNewMessage(0)
                readMessages(data)
                if (lastElement != data.lastOrNull()) {
                    viewState.scrollToBottom()
                    lastElement = data.lastOrNull()
                }
            }
        }
    }

    override fun sendMessage(message: String) {
        OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_SEND.sendToAnalytic()
        viewState.clearTextField()
        // With no attachments only the text is sent. Otherwise sendDocuments sends the text after
        // the files, and skips it when it is blank.
        if (filesRelay.value.isEmpty()) {
            omniChatInteractor.sendMessage(chatId.value, message).bindSubscriptionAsync()
        } else {
            sendDocuments(filesRelay.value, message)
            // The relay is cleared with a new list after sendDocuments has received the current
            // one. That leaves the list held by its retry callbacks unchanged.
            filesRelay.accept(mutableListOf())
        }
    }

    /**
     * Offers exactly three attachment sources: camera, gallery and file picker.
     */
    override fun getChatActionItems(): List<ChatActionItem> = listOf(
        ChatActionItem.TAKE_PHOTO,
        ChatActionItem.LOAD_FROM_GALLERY,
        ChatActionItem.SELECT_FILE
    )

    override fun onFileClick(
        messageId: Long,
        uri: Uri?,
        fileName: String,
        extension: String
    ) {
        OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_OPEN_FILE.sendToAnalytic()
        // The clicked file is wrapped in a DocumentUi to classify it and reuse its URL.
        // Description, deletion info and download analytics stay null.
        val document = DocumentUi(
            url = uri.toString(),
            name = fileName,
            extension = extension,
            description = null,
            isLocal = false,
            deletableInfo = null,
            downloadAnalyticEventName = null
        )
        // PDFs open in the document detail dialog, images and GIFs open in the photo slider as a
        // one-photo list, and anything else opens through the view's link opener.
        when {
            document.isPdf() -> dialogRouter.forward(
                ChatScreens.DocumentDetailScreen(document = document)
            )
            document.isImage() || document.isGif() -> openImage(listOf(document.url))
            else -> viewState.openByLink(document.url)
        }
    }

    override fun onImageClick(messageId: Long, uri: Uri?) {
        OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_OPEN_IMG.sendToAnalytic()
        // Opens the slider at position 0 with only this image.
        openImage(listOf(uri.toString()))
    }

    /**
     * Member, object card, scroll, long-click and member-search callbacks do nothing in this chat.
     */
    override fun onMemberClickListener(id: Long) = Unit

    override fun onMessageMemberClick(id: Long) = Unit

    override fun onObjectButtonClick(objectId: Long?) = Unit

    override fun onCardObjectClick(objectId: Long) = Unit

    override fun onScroll(messageId: Long) = Unit

    override fun onLongClick(messageId: Long, text: CharSequence?) = Unit

    override fun loadMembers(queryName: String) = Unit

    /**
     * Single.never() neither emits nor terminates, so a subscriber waiting for an object card
     * waits indefinitely.
     */
    override fun loadObjectById(objectId: Long): Single<CardObjectMiniUi> = Single.never()

    override fun onStubActionClick() = Unit

    override fun onMessageTyping(message: String) {
        super.onMessageTyping(message)
        // After the base handling, the current draft text is sent to the server on each typing
        // callback, each call as its own subscription.
        omniChatInteractor.sendIncompleteMessage(chatId.value, message).bindSubscriptionAsync()
    }

    override fun onStubErrorActionClick() = Unit

    /**
     * Paging callbacks do nothing; list updates arrive through the streams subscribed in init.
     */
    override fun loadNewPage() = Unit

    override fun updatePage() = Unit

    /**
     * Sends one read request for the whole chat when at least one received message is not yet
     * READ. Example: three received messages with one not READ trigger one call. If all are READ,
     * or the list holds no received messages, no call is made.
     */
    private fun readMessages(data: List<ChatElement>) {
        val willBeReadCount = data.any {
            it is ReceivedMessageElement && it.messageStatus != MessageIndicatorState.READ
        }
        if (willBeReadCount) {
            omniChatInteractor.readMessages(chatId.value).bindSubscriptionAsync()
        }
    }

    /**
     * Geolocation and chat-information actions do nothing here.
     */
    override fun openGeolocationMap(geolocation: GeolocationData?) = Unit

    override fun openChatInformation() = Unit

    /**
     * Returns the size in bytes of the content behind the uri, read through the content resolver.
     * A null uri, or a resolver that returns no descriptor, gives 0, and use closes the descriptor
     * after its length is read.
     */
    private fun getFileSize(uri: Uri?): Long {
        uri ?: return 0L
        return context.applicationContext.contentResolver.openAssetFileDescriptor(uri, "r")
            ?.use { it.length }
            .orZero()
    }

    /**
     * Tags the photo slider with the attachment-open analytic event. position selects the photo
     * shown first and defaults to the first one.
     */
    private fun openImage(urls: List<String>, position: Int = 0) {
        dialogRouter.forward(
            ChatScreens.PhotoSliderScreen(
                photosUrls = urls,
                selectedPosition = position,
                analyticEvents = PhotoSliderArgumentEvents(
                    PhotoSliderAnalyticEvents.ECHAT_CHAT_OPEN_ATTACHMENT_DOWNLOAD
                )
            )
        )
    }

    /**
     * Uploads files in order, one at a time, skipping the first startCount, then sends message if
     * it is not blank. count tracks how many files have completed and is captured by the retry
     * callbacks. Example: files a, b, c with startCount 0. a completes, so count becomes 1; b then
     * fails, and the retry calls sendDocuments(files, message, 1), which uploads b and c before
     * the message.
     */
    fun sendDocuments(files: List<FileElement>, message: String? = null, startCount: Int = 0) {
        var count = startCount
        // concatMapCompletable subscribes to each upload only after the previous one completes, so
        // a failure stops the remaining files and the message.
        Observable.fromIterable(files.drop(startCount))
            .concatMapCompletable { document ->
                loaderOverlayInteractor.nextSubmessage(
                    resourceManager.getString(
                        R.string.shared_loaded_quantity,
                        count,
                        files.size
                    )
                )
                // A document without a uri throws inside the mapper, and the chain goes to onError
                // before that file's size is read.
                omniChatInteractor.sendDocument(
                    channelId = chatId.value,
                    file = UploadFile(
                        name = document.fileName,
                        uri = document.uri ?: throw Exception("Doesn't have uri, wtf?")
                    ),
                    size = getFileSize(document.uri)
                ).doOnComplete {
                    // count grows only once the server completes an upload, so it counts finished
                    // files and not started ones.
                    count++
                }
            }
            .andThen(
                Completable.defer {
                    if (message.isNotNullOrBlank()) {
                        omniChatInteractor.sendMessage(chatId.value, message)
                    } else {
                        Completable.complete()
                    }
                }
            )
            .bindSubscriptionAsync(
                onComplete = {
                    OmniChatAnalyticEvents.CHAT_CONSULT_DIALOG_SEND_SUCCESS.sendToAnalytic()
                    loaderOverlayInteractor.finishLoading()
                },
                onError = { error ->
                    loaderOverlayInteractor.nextSubmessage(String.empty())
                    loaderOverlayInteractor.finishLoading()
                    // Retry sends only the files not yet uploaded, continuing from the current counter
                    when {
                        // Network and server errors show an alert: its button retries from count
                        // and its close button dismisses it. Any other error only hides the
                        // loader, because null skips fillAlert.
                        error.isNetworkError() -> AlertUi.NetworkError(
                            onButtonClick = {
                                sendDocuments(files, message, count)
                            },
                            onCloseClick = {
                                closeAlert()
                            }
                        )
                        error.isServerError() -> AlertUi.ServiceError(
                            onButtonClick = {
                                sendDocuments(files, message, count)
                            },
                            onCloseClick = {
                                closeAlert()
                            }
                        )
                        else -> null
                    }?.let(viewState::fillAlert)
                },
                onSubscribe = {
                    closeAlert()
                    loaderOverlayInteractor.startLoading(R.string.tickets_documents_upload)
                }
            )
    }
}
