/*
 * Drives a chat screen. It shows the message list, the attachment slider, the top bar, the message
 * bar and the member-mention sheet, and it passes user actions to the abstract presenter, which
 * answers through the BaseChatView overrides. onViewCreated wires the list, message bar, file
 * slider and mention sheet once. onResume and onPause attach and detach the scroll listeners
 * around each foreground period. Typing goes from the message bar's watchers into
 * changeTextOrPosition, which decides whether to ask for mention candidates. Scrolling drives both
 * page loading through the presenter and the jump-to-bottom button. Attachments come from media
 * pickers gated by permission requests, and their results and denials are sent back to the
 * presenter.
 */
package com.quararo.chatriesui.chat.basechat

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.fragment.tryToOpenUrl
import com.core.stuffs.text.MemberMessageTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.sheetmember.memberadapter.MemberElement
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chat.ChatPagingListener
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.quararo.chatriesui.databinding.FragmentBaseChatBinding

/**
 * Subclasses supply the presenter, which the adapters, listeners and picker callbacks here all
 * report to.
 */
abstract class BaseChatFragment : BaseMvpFragment(), BaseChatView {

    companion object {

        private val ALLOWED_MIME_TYPES = arrayOf(
            "audio/*",
            "image/*",
            "text/csv",
            "text/html",
            "text/rtf",
            "application/x-7z-compressed",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-excel",
            "application/gzip",
            "application/gzip",
            "application/json",
            "application/pdf",
            "application/vnd.oasis.opendocument.graphics",
            "application/vnd.oasis.opendocument.spreadsheet",
            "application/vnd.oasis.opendocument.text",
            "application/oxps",
            "application/vnd.ms-xpsdocument",
            "application/x-rar-compressed",
            "application/xml",
            "application/x-shockwave-flash",
            "font/woff2",
            "application/zip"
        )
    }

    /**
     * Also serves as the listener of both the chat adapter and the file adapter, so taps inside
     * list items reach it directly.
     */
    abstract val presenter: BaseChatPresenter

    /**
     * Binds to the view that is already inflated, through requireView, so it can only be used
     * after onCreateView has returned a view.
     */
    internal val chatBinding: FragmentBaseChatBinding by bind.stuff { FragmentBaseChatBinding.bind(requireView()) }

    private val chatLayoutManager: LinearLayoutManager by bind.stuff {
        // stackFromEnd anchors the content to the bottom edge, so a short history sits next to the
        // message bar rather than at the top.
        LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
    }

    private val chatAdapter: ChatAdapterV2 by bind.stuff { ChatAdapterV2(presenter) }
    private val fileAdapter: ScreenAdapterV2 by bind.stuff { ScreenAdapterV2(fileListener = presenter) }

    private val loadedItems = mutableSetOf<Long>()

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            chatBinding.chatLoader,
            chatBinding.chatContent,
            chatBinding.chatPlaceholder
        )
    }

    private var chatType = ChatType.SINGLE

    /**
     * Set while a text range is selected so that the caret event that ends the selection skips one
     * mention check; see setOnSelectionChanged.
     */
    private var textIsSelectedState = false

    /**
     * Rechecks the jump-to-bottom button on each scroll event, whichever way the list moved.
     */
    private val moreMessageVisibilityScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                moreMessageButtonUpdateVisibility()
            }
        }

    private val pageLoadingScrollListener: ChatPagingListener by bind.stuff {
        // Whatever ChatPagingListener reports on scroll goes straight to presenter.onScroll.
        ChatPagingListener { presenter.onScroll(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        configureMessageBar()
        configureFileSlider()
        configureBottomSheetMember()

        // configureTopBar sets the same back handler again, so back works both before and after
        // the presenter configures the bar.
        chatBinding.chatTopBar.setOnNavigationClickListener { presenter.onBackClick() }
        chatBinding.moreMessageButton.setOnClickListener { scrollToBottom() }
    }

    override fun onPause() {
        // Detaching while paused keeps scroll events from reaching the presenter or the button
        // logic until onResume adds the listeners back.
        chatBinding.chatContent.removeOnScrollListener(pageLoadingScrollListener)
        chatBinding.chatContent.removeOnScrollListener(moreMessageVisibilityScrollListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Attached again on every resume, as onPause detaches them.
        chatBinding.chatContent.addOnScrollListener(pageLoadingScrollListener)
        chatBinding.chatContent.addOnScrollListener(moreMessageVisibilityScrollListener)
        // After each edit the typing time is updated first, and then the trimmed text is passed to
        // onMessageTyping.
        chatBinding.messageBar.setOnAfterTextChangedListener {
            presenter.setTimeTypingChange()
            presenter.onMessageTyping(it?.trim().toString())
        }
    }

    /**
     * Shows the muted-bell icon after the title only when isMute is true; otherwise null clears
     * the right drawable.
     */
    override fun configureTopBar(title: String, avatar: TopBarItem, isMute: Boolean) {
        chatBinding.chatTopBar.apply {
            setTitle(title)
            decorateTitle {
                setRightTextDrawableRes(
                    if (isMute) R.drawable.ic_notifications_off_filled_16x16_normal else null
                )
                setTextDrawablePadding(this@apply.resources.getDimensionPixelSize(R.dimen.spacing_l))
            }
            setItems(avatar)
            setOnNavigationClickListener { presenter.onBackClick() }
            // Index 0 is the avatar passed to setItems just above, the only item given, and
            // tapping it opens chat information.
            decorateItemAvatar(0) { setOnClickListener { presenter.openChatInformation() } }
        }
    }

    override fun setData(data: List<Any>) {
        // Switches away from the loader or placeholder before replacing items, so the first data
        // set also reveals the list.
        viewSwitcher.display(chatBinding.chatContent)
        chatAdapter.replaceItems(data, true)
    }

    override fun setFileData(fileData: List<Any>) {
        // The slider is hidden whenever the list is empty and shown again once any pending file is
        // present.
        chatBinding.fileSlider.setGone(fileData.isEmpty())
        fileAdapter.replaceItems(fileData, true)
    }

    override fun configureSubtitle(subtitle: String, isTyping: Boolean) {
        chatBinding.chatTopBar.apply {
            // The accent style marks a typing status; an empty subtitle removes the line instead
            // of leaving blank text.
            setSubtitleAppearance(if (isTyping) R.style.Body_Accent else R.style.Body_Secondary)
            if (subtitle.isNotEmpty()) setSubtitle(subtitle) else removeSubtitle()
        }
    }

    override fun fullScreenLoaderVisibility(visibility: Boolean) {
        if (visibility) {
            chatBinding.fullScreenLoader.setVisible()
        } else {
            chatBinding.fullScreenLoader.setGone()
        }
    }

    override fun hideMessageBar() = chatBinding.messageBarContainer.setGone()

    override fun showMessageBar() = chatBinding.messageBarContainer.setVisible()

    override fun setSendButtonEnable(enable: Boolean) {
        if (enable) {
            chatBinding.messageBar.enableSendIcon()
        } else {
            chatBinding.messageBar.disableSendIcon()
        }
    }

    /**
     * Wires attach, send, text-change and selection-change handling; the last two both decide,
     * through changeTextOrPosition, whether the mention sheet stays open.
     */
    protected fun configureMessageBar() {
        chatBinding.messageBar.apply {
            setOnAttachClickListener {
                presenter.onAttachClick()
            }
            setOnSendClickListener {
                // The message is sent with surrounding whitespace trimmed.
                presenter.sendMessage(it?.trim().toString())
            }
            setTextWatcher(MemberMessageTextWatcher(context) {
                // Blank text closes the mention sheet; any other text is checked for an @mention
                // at the caret. In both cases the presenter is told about the typing.
                setOnTextChangedListener { text, _, _, _ ->
                    if (text.isNullOrBlank()) {
                        chatBinding.bottomSheetMember.hideBottomSheet()
                    } else {
                        changeTextOrPosition(text.toString())
                    }
                    presenter.onMessageTyping(text.toString())
                }
            })
            setOnSelectionChanged { text, selStart, selEnd ->
                if (selStart != selEnd) {
                    textIsSelectedState = true
                    chatBinding.bottomSheetMember.hideBottomSheet()
                } else {
                    if (!textIsSelectedState) {
                        if (text.isNullOrBlank()) {
                            chatBinding.bottomSheetMember.hideBottomSheet()
                        } else {
                            changeTextOrPosition(text.toString())
                        }
                    }
                    textIsSelectedState = false
                }
            }
        }
    }

    // Loads members when the word right before the cursor is an @mention
    internal fun changeTextOrPosition(text: String) {
        // Example: text "hi @john_sm" with the caret at the end gives a last word of "@john_sm",
        // so loadMembers gets "john sm". With the caret at 2 the prefix "hi" holds no @ word, so
        // the sheet hides.
        val messageBar = chatBinding.messageBar
        // The caret position is read from the message bar, not passed in, and must not exceed
        // text's length or substring throws; a word with no space before it is taken whole.
        val textBeforeCursor = text.substring(0, messageBar.getSelectionStart())
        if (textBeforeCursor.substringAfterLast(" ").startsWith("@")) {
            presenter.loadMembers(
                textBeforeCursor.substringAfterLast(" ")
                    .substring(1)
                    .replace("_", " ")
            )
            messageBar.enableMemberMentionIcon()
        } else {
            chatBinding.bottomSheetMember.hideBottomSheet()
            messageBar.disableMemberMentionIcon()
        }
    }

    /**
     * Open so subclasses can change how the jump-to-bottom control is shown;
     * moreMessageButtonUpdateVisibility calls it on scroll.
     */
    open fun moreMessageButtonVisibility(visibility: Boolean) {
        chatBinding.moreMessageContainer.setGone(!visibility)
    }

    override fun setCountNewMessage(countNewMessage: Int) {
        with(chatBinding.counterNewMesaage) {
            // Zero hides the counter; any other value is shown as a number.
            when (countNewMessage) {
                0 -> setGone()
                else -> {
                    setNumber(countNewMessage)
                    setVisible()
                }
            }
        }
    }

    override fun setMemberMentionIcon() = chatBinding.messageBar.setMemberMentionIcon()

    override fun showEditError() {
        chatBinding.editError.showError()
    }

    override fun showEmptyChat() {
        // The message bar is shown first so a user can write the first message in an empty chat.
        showMessageBar()
        viewSwitcher.display(chatBinding.chatPlaceholder)
        chatBinding.chatPlaceholder.fill(
            PlaceholderUi(
                textRes = R.string.chats_no_messages_yet
            )
        )
    }

    override fun showError(uiData: PlaceholderUiData) {
        viewSwitcher.display(chatBinding.chatPlaceholder)
        // Resets the top bar to a generic title with no subtitle, so no stale chat title or typing
        // status stays next to the error.
        chatBinding.chatTopBar.setTitle(R.string.navigation_chat)
        chatBinding.chatTopBar.removeSubtitle()
        chatBinding.chatPlaceholder.fill(
            PlaceholderUi(
                uiData.ui.titleRes,
                textRes = uiData.ui.textRes
            )
        )
    }

    override fun openByLink(link: String) {
        tryToOpenUrl(link)
    }

    override fun showLoader() {
        viewSwitcher.display(chatBinding.chatLoader)
    }

    override fun showPageLoader() {
        // A loader inside the list for the next page, unlike showLoader, which replaces the whole
        // content area.
        chatAdapter.showPageLoader()
    }

    override fun scrollToBottom() {
        // Jumps to the last adapter position, and then a downward fling with a y velocity of 200
        // pushes the list on toward its end.
        chatLayoutManager.scrollToPosition(chatAdapter.itemCount - 1)
        chatBinding.chatContent.fling(0, 200)
    }

    /**
     * A null id, or an id the adapter cannot find, leaves the list where it is.
     */
    override fun scrollToMessage(messageId: Long?) {
        messageId?.let {
            val position = chatAdapter.getPositionByMessageId(it)
            if (position != null) {
                // Places the message spacing_xxxxxh pixels below the list's top edge rather than
                // flush against it.
                chatLayoutManager.scrollToPositionWithOffset(
                    position.toInt(),
                    getDimen(R.dimen.spacing_xxxxxh)
                )
            }
        }
    }

    override fun showPageLoadingError(error: Throwable) {
        // The Throwable is not shown; the item carries a fixed message and presenter::loadNewPage
        // as its retry action.
        val item = PageLoadingErrorItem(
            getString(R.string.shared_error_has_occurred),
            presenter::loadNewPage
        )
        chatAdapter.showPageLoadingError(item)
    }

    override fun fillAlert(ui: AlertUi) {
        chatBinding.alert.fill(ui)
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    override fun setMembers(members: List<MemberElement>) =
        chatBinding.bottomSheetMember.setMembers(members)

    override fun mergeMemberWithText(member: String) =
        chatBinding.messageBar.mergeMemberWithText(member)

    override fun showMessageOptionsSelector(options: List<MessageMenuOptions>) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_MESSAGE_OPEN_MENU)
        // The chosen index goes back to the presenter, so it matches the order of the given
        // options list.
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = options.map { item ->
                SheetSelectorParamsItem(
                    textRes = item.textRes,
                    leftIcon = item.iconRes,
                    textColor = item.textTint,
                    leftIconColor = item.iconTint
                )
            }
        ) {
            presenter.onMessageOptionClick(it)
        }
    }

    override fun showSelectorDocumentTypeUpload() {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = listOf(
                SheetSelectorParamsItem(textRes = R.string.shared_select_document_type),
                SheetSelectorParamsItem(textRes = R.string.shared_without_type_selection)
            )
        ) {
            // Index 0 leads to choosing a document type, and index 1 skips typing and goes
            // straight to the download confirmation; other indices are ignored.
            when (it) {
                0 -> presenter.openDocumentTypeSelection()
                1 -> presenter.showDownloadConfirmationDialog()
            }
        }
    }

    override fun showSelectorFilesUpload(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items
        ) {
            // The caller builds the items, so the presenter maps the returned position to an
            // action itself.
            presenter.onSelectChatAction(position = it)
        }
    }

    private fun configureBottomSheetMember() {
        chatBinding.bottomSheetMember.apply {
            initListener(presenter)
            // The analytics event fires only when the sheet becomes visible, not when it hides.
            setOnVisibilityChangeListener {
                if (it) {
                    AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_REFER_OPEN_INLINE)
                }
            }
        }
    }

    override fun getPhotoFromGallery() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_ATCH_GALLERY)
        // On a denial the presenter shows a dialog whose callback reruns this flow through
        // presenter.getPhotoFromGallery; read errors go to showPhotoReadError.
        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        R.string.system_need_storage_permissions,
                        callback = presenter::getPhotoFromGallery
                    )
                }
            ),
            type = MediaPickerType.MultipleFromGallery,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }

                override fun onReadError() {
                    presenter.showPhotoReadError()
                }
            }
        )
    }

    override fun getPhotoFromCamera() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_ATCH_CAMERA)
        // Camera and media permission are requested together, and the denial dialog names both
        // before offering a retry through presenter.getPhotoFromCamera.
        requestPhotoWithPermissions(
            permissions = arrayOf(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        R.string.system_need_camera_and_storage_permissions,
                        callback = presenter::getPhotoFromCamera,
                    )
                }
            ),
            type = MediaPickerType.TakePhoto,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }
            }
        )
    }

    override fun getDocument() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_ATCH_FILE)
        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        R.string.system_need_storage_permissions,
                        callback = presenter::getDocument,
                    )
                }
            ),
            type = MediaPickerType.PickSpecificDocument(*ALLOWED_MIME_TYPES),
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }
            }
        )
    }

    /**
     * The edit banner shows the original text and attachment names; its close icon asks the
     * presenter to confirm cancelling, and cancelEditAction hides it.
     */
    override fun setEditAction(messageText: String, attachmentsNames: List<String>, isOnlyImages: Boolean) {
        chatBinding.messageBar.apply {
            changeEditActionVisibility(true)
            setEditActionData(messageText, attachmentsNames, isOnlyImages)
            setOnCloseIconClickListener { presenter.showCancelEditingDialog() }
        }
    }

    override fun cancelEditAction() {
        chatBinding.messageBar.changeEditActionVisibility(false)
    }

    override fun clearTextField() {
        chatBinding.messageBar.clearTextField()
    }

    private fun moreMessageButtonUpdateVisibility() {
        moreMessageButtonVisibility(
            chatLayoutManager.itemCount - chatLayoutManager.findLastVisibleItemPosition() > 3
        )
    }

    private fun configureFileSlider() {
        chatBinding.fileSlider.setAdapter(fileAdapter)
    }

    private fun configureRecycler() {
        chatBinding.chatContent.apply {
            setAdapter(chatAdapter)
            setLayoutManager(chatLayoutManager)
            // Without an item animator, list replacements and page inserts appear at once, with no
            // change animations.
            setItemAnimator(null)
        }
    }
}
