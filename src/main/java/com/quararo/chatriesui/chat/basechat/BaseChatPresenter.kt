/*
 * Shared presenter logic for chat screens. It collects attached files and typed text, and drives
 * the attachment sheet, dialogs, snackbar and top bar through the view. It also reports user
 * actions to analytics through the events that subclasses return from getChatScreenEvents.
 * Subclasses supply the chat-specific actions. Attachments live in filesRelay and text in
 * messageRelay. A subclass must call observeMessageAndFiles to bind both relays to the view, which
 * then derives file-name visibility and the send button's state from their latest values.
 */
package com.quararo.chatriesui.chat.basechat

import androidx.documentfile.provider.DocumentFile
import com.talmetec.sendToAnalytic
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.GeolocationData
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.file.FileExtensions
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.file.extension
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.recycler.screensconstructor.delegate.FileDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.FileElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.sheetmember.memberadapter.MemberDelegate
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.chatriesui.ChatNavigator
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

abstract class BaseChatPresenter(
    override val schedulers: SchedulersProvider,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val dialogRouter: DialogRouter,
    private val chatNavigator: ChatNavigator,
    private val fileHelper: FileHelper,
) : RxMvpPresenter<BaseChatView>(),
    ChatAdapterV2.Listener, FileDelegate.Listener,
    MemberDelegate.Listener, PlaceholderView.Listener {

    private var chatElements: List<ChatElement> = emptyList()

    /**
     * Holds one mutable list that onFilesReceive and onCloseIconClick change in place and then
     * re-accept, so every subscriber re-runs with the same list instance; it starts empty.
     */
    protected val filesRelay =
        BehaviorRelay.createDefault(mutableListOf<FileElement>())

    /**
     * Latest input text; it starts empty so combineLatest has a value before the user types.
     */
    private val messageRelay = BehaviorRelay.createDefault(String.empty())
    /**
     * Starts false; showCancelEditingDialog sets it back to false when the user confirms
     * cancelling an edit.
     */
    protected val isEditingRelay = BehaviorRelay.createDefault(false)
    /**
     * Has no initial value, so it emits only after setTimeTypingChange records a time.
     */
    protected val typingTimeRelay = BehaviorRelay.create<Long>()
    /**
     * Appends the picked files with ids that continue after the last element's id. With ids 4 and
     * 7 present, lastId is 8, so two new files get 8 and 9; with an empty list they get 1 and 2.
     * Ids come from the last element, not the largest, and a missing display name becomes an empty
     * string.
     */
    fun onFilesReceive(files: List<DocumentFile>) {
        getChatScreenEvents().onNewFiles?.sendToAnalytic()
        val updatedFiles = filesRelay.value!!.apply {

            val lastId = (this.lastOrNull()?.id ?: 0)+1
            addAll(files.mapIndexed { i, it ->
                FileElement(
                    id = lastId + i,
                    uri = it.uri,
                    fileName = it.name.orEmpty(),
                    fileExtension = it.extension()
                )
            })
        }
        filesRelay.accept(updatedFiles)
    }

    abstract fun updatePage()

    abstract fun onScroll(messageId: Long)

    abstract fun loadNewPage()

    abstract fun sendMessage(message: String)

    /**
     * onSelectChatAction calls this with no argument when the user picks SHARE_LOCATION.
     */
    abstract fun openGeolocationMap(geolocation: GeolocationData? = null)

    open fun reportOnUser(userId: Long) {}

    abstract fun getChatScreenEvents(): ChatScreenEvents

    abstract fun openChatInformation()

    abstract fun loadMembers(queryName: String)

    open fun onMessageOptionClick(itemIndex: Int) {}

    /**
     * Removes the attachment whose id matches the tapped close icon and re-emits the list, which
     * refreshes both the file preview and the send-button state.
     */
    override fun onCloseIconClick(id: Int) {
        getChatScreenEvents().onDeleteAttachFile?.sendToAnalytic()
        filesRelay.value!!.apply {
            remove(firstOrNull { it.id == id })
            filesRelay.accept(this)
        }
    }

    /**
     * Subclasses may override this list; it builds the sheet shown by onAttachClick.
     */
    open fun getChatActionItems(): List<ChatActionItem> =
        ChatActionItem.values().toList()

    fun onAttachClick() {
        getChatScreenEvents().onAttachFile?.sendToAnalytic()
        viewState.showSelectorFilesUpload(
            getChatActionItems().map { it.toSheetItem() }
        )
    }

    protected fun observeMessageAndFiles() {
        // File names are shown on all attachments or on none. If any file's extension is not in
        // FileExtensions.IMAGE, every copy gets showFileName = true, so one photo plus one
        // document shows both names, while photos alone show none.
        bindSubscriptionAsync(filesRelay) { fileList ->
            val hasNonImageFiles = fileList.any {
                !FileExtensions.IMAGE.contains(it.fileExtension)
            }
            val updatedFileList = if (hasNonImageFiles) {
                fileList.map { file ->
                    file.copy(showFileName = true)
                }
            } else {
                fileList.map { file ->
                    file.copy(showFileName = false)
                }
            }
            viewState.setFileData(updatedFileList)
        }
        // Send is enabled unless the text is blank and there are no files. For example, "  " with
        // no attachments disables it, while the same text with one attachment enables it. Because
        // both relays have initial values, this emits false as soon as it is bound.
        bindSubscriptionAsync(
            Observable.combineLatest(
                messageRelay,
                filesRelay,
                BiFunction { message: String, files: List<FileElement> ->
                    when {
                        message.isBlank() && files.isEmpty() -> false
                        else -> true
                    }
                }
            ),
            viewState::setSendButtonEnable
        )
    }

    fun onBackClick() {
        chatNavigator.exit()
    }

    /**
     * Shows a two-button dialog whose title defaults to the shared permissions string. On a dialog
     * result it runs the open-settings command, and callback is invoked only from the lambda
     * passed to createOpenSettingsCommand, not by the dialog itself.
     */
    fun showDialog(
        message: Int,
        title: Int = R.string.shared_need_permissions, callback: () -> Unit
    ) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                bodyText = message,
                titleText = title,
                leftBtnText = R.string.shared_ok,
                rightBtnText = R.string.shared_cancel,
                dialogResultListener = { result ->
                    activityCommandExecutor.execute(
                        createOpenSettingsCommand {
                            callback.invoke()
                        }
                    )
                }
            )
        )
    }

    /**
     * Shows a snackbar carrying only the generic error title.
     */
    fun showPhotoReadError() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                title = R.string.shared_error
            )
        )
    }

    /**
     * Confirming sends the Yes event, sets isEditingRelay to false and tells the view to drop the
     * edit. Dismissing only sends the No event and leaves editing on.
     */
    fun showCancelEditingDialog() {
        getChatScreenEvents().onShowCancelEditingDialog?.sendToAnalytic()
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                bodyText = R.string.chat_you_really_want_to_cancel_editing,
                titleText = R.string.chat_cancel_editing,
                leftBtnText = R.string.shared_to_cancel,
                rightBtnText = R.string.shared_no,
                rightBtnColor = ColorDesc.systemError,
                dialogResultListener = { result ->
                    getChatScreenEvents().onCancelMenuEditingClickYes?.sendToAnalytic()
                    isEditingRelay.accept(false)
                    viewState.cancelEditAction()
                },
                onCanceledListener = {
                    getChatScreenEvents().onCancelMenuEditingClickNo?.sendToAnalytic()
                }
            )
        )
    }

    /**
     * An override that skips super leaves messageRelay unchanged, so the send button would stop
     * following the text.
     */
    open fun onMessageTyping(message: String) {
        messageRelay.accept(message)
    }

    /**
     * Maps the sheet position back through ChatActionItem.values(), so position 0 takes a photo
     * and position 3 opens the map. A position outside 0..3 throws on the array access.
     */
    fun onSelectChatAction(position: Int) {
        when (ChatActionItem.values()[position]) {
            ChatActionItem.TAKE_PHOTO -> getPhotoFromCamera()
            ChatActionItem.LOAD_FROM_GALLERY -> getPhotoFromGallery()
            ChatActionItem.SELECT_FILE -> getDocument()
            ChatActionItem.SHARE_LOCATION -> openGeolocationMap()
        }
    }
    open fun openDocumentTypeSelection() {}

    open fun showDownloadConfirmationDialog() {}

    /**
     * Stamps the current wall-clock time, in milliseconds, into typingTimeRelay.
     */
    fun setTimeTypingChange() {
        typingTimeRelay.accept(System.currentTimeMillis())
    }

    /**
     * Each of these three pickers sends its analytics event first and then leaves the actual
     * picking to the view.
     */
    fun getPhotoFromCamera() {
        getChatScreenEvents().onGetPhotoFromCamera?.sendToAnalytic()
        viewState.getPhotoFromCamera()
    }

    fun getPhotoFromGallery() {
        getChatScreenEvents().onGetPhotoFromGallery?.sendToAnalytic()
        viewState.getPhotoFromGallery()
    }

    fun getDocument() {
        getChatScreenEvents().onGetFile?.sendToAnalytic()
        viewState.getDocument()
    }

    /**
     * The checks run in order, so a DELETED chat gets the person icon whatever its type. Single
     * chats use the avatar URL and name, group and consultant chats use fixed icons, and a missing
     * avatarBgColor falls back to iconNormal.
     */
    protected fun configureTopBar(chatUi: ChatUi) {
        val avatarItem = when {
            chatUi.chatState == Chat.ChatState.DELETED -> TopBarItem.AvatarImage(
                drawable = DrawableDesc.Resource(R.drawable.ic_person),
                color = ColorDesc.iconNormal
            )
            chatUi.chatType == ChatType.SINGLE -> TopBarItem.Avatar(
                avatarUrl = chatUi.avatar,
                fio = chatUi.messageName,
                bgColor = chatUi.avatarBgColor ?: ColorDesc.iconNormal
            )
            chatUi.chatType == ChatType.GROUP -> TopBarItem.AvatarImage(
                drawable = DrawableDesc.Resource(R.drawable.ic_logo),
                color = chatUi.avatarBgColor ?: ColorDesc.iconNormal
            )
            chatUi.chatType == ChatType.CONSULTANT -> TopBarItem.AvatarImage(
                drawable = DrawableDesc.Resource(R.drawable.ic_support_agent),
                color = chatUi.avatarBgColor ?: ColorDesc.iconNormal
            )

            else -> null
        }
        // Any other chat type yields null and leaves the top bar unchanged; the mute flag is
        // derived by ChatSettings.MuteOption.isMute.
        avatarItem?.let {
            viewState.configureTopBar(
                chatUi.messageName,
                it,
                ChatSettings.MuteOption.isMute(chatUi.mute)
            )
        }
    }

    /**
     * Clears the alert by filling it with AlertUi.Empty.
     */
    fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }
}
