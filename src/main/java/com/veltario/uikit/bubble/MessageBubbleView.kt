package com.veltario.uikit.bubble

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.veltario.uikit.R
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.message.card.MessageIndicatorState
import com.veltario.uikit.text.ProximaTextView

/**
 * A chat message: a sent bubble sits at the end of the row, a received one at the start with the
 * author's avatar and name (group chats only). The bubble state says where the message stands in
 * its author's group: WITH_TITLE opens a group (name shown), LAST closes it (avatar and the tailed
 * background shown); LOADING and ERROR are the send states of a sent message.
 */
class MessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    //  <-------------------------  Values
    private val messageContainer: LinearLayout
    private val messageAvatar: CircleBoxView
    private val messageBubble: ViewGroup
    private val messageTitle: ProximaTextView
    private val messageAttachments: RecyclerView
    private val messageText: ProximaTextView
    private val messageEditState: ImageView
    private val messageViewsCount: ProximaTextView
    private val messageTime: ProximaTextView
    private val messageStatus: ImageView
    private val messageLoader: View
    private val messageError: ImageView
    private val objectButton: View

    private val avatarDecorator: ImageBoxDecorator
    private val type: MessageBubbleType

    /** Media boxes and text share this width: three quarters of the screen. */
    private val maxBubbleWidth = (resources.displayMetrics.widthPixels * MAX_WIDTH_PART).toInt()

    private var state = MessageBubbleState.SIMPLE
    private var singleChat = true
    private var indicatorState = MessageIndicatorState.NONE
    private var attachmentsAdapter: MessageAdapter? = null
    private var attachmentsListener: MessageAdapter.Listener? = null
    //  endregion

    //  <-------------------------  Construction
    init {
        inflate(context, R.layout.view_message_bubble, this)

        messageContainer = findViewById(R.id.messageContainer)
        messageAvatar = findViewById(R.id.messageAvatar)
        messageBubble = findViewById(R.id.messageBubble)
        messageTitle = findViewById(R.id.messageTitle)
        messageAttachments = findViewById(R.id.messageAttachments)
        messageText = findViewById(R.id.messageText)
        messageEditState = findViewById(R.id.messageEditState)
        messageViewsCount = findViewById(R.id.messageViewsCount)
        messageTime = findViewById(R.id.messageTime)
        messageStatus = findViewById(R.id.messageStatus)
        messageLoader = findViewById(R.id.messageLoader)
        messageError = findViewById(R.id.messageError)
        objectButton = findViewById(R.id.objectButton)

        avatarDecorator = DefaultImageBoxDecorator(messageAvatar)
        messageText.maxWidth = maxBubbleWidth
        messageAttachments.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        messageAttachments.isNestedScrollingEnabled = false

        val array = context.obtainStyledAttributes(attrs, R.styleable.MessageBubble, defStyleAttr, defStyleRes)
        type = MessageBubbleType.getById(array.getInt(R.styleable.MessageBubble_messageStyle, MessageBubbleType.RECEIVED.id))
        try {
            singleChat = array.getBoolean(R.styleable.MessageBubble_isSingleChat, true)
            val avatarColor = array.getColorDesc(R.styleable.MessageBubble_avatarBackground) ?: ColorDesc.iconNormal
            val title = array.getString(R.styleable.MessageBubble_messageTitle)
            setTitle(title, ColorDesc.textPrimary)
            loadAvatar(array.getString(R.styleable.MessageBubble_avatar), title, avatarColor)
            setText(array.getString(R.styleable.MessageBubble_messageText), true)
            setTime(array.getString(R.styleable.MessageBubble_messageTime))
            state = MessageBubbleState.getById(array.getInt(R.styleable.MessageBubble_messageState, MessageBubbleState.SIMPLE.id))
        } finally {
            array.recycle()
        }

        (messageContainer.layoutParams as LayoutParams).gravity = when (type) {
            MessageBubbleType.SENT -> Gravity.END
            MessageBubbleType.RECEIVED -> Gravity.START
        }
        val sidePadding = resources.getDimensionPixelSize(R.dimen.spacing_xl)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.spacing_xm)
        setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)

        setMessageEditState(false)
        setViewsCount(null)
        showObjectButton(false)
        setMessageState(state)
    }
    //  endregion

    //  <-------------------------  Methods
    fun setMessageState(state: MessageBubbleState) {
        this.state = state
        val isLast = state == MessageBubbleState.LAST || state == MessageBubbleState.LAST_WITH_TITLE
        messageBubble.setBackgroundResource(
            when (type) {
                MessageBubbleType.SENT -> if (isLast) R.drawable.bg_last_message_sender else R.drawable.bg_message_sender
                MessageBubbleType.RECEIVED -> if (isLast) R.drawable.bg_last_message_receiver else R.drawable.bg_message_receiver
            }
        )
        messageLoader.setVisible(state == MessageBubbleState.LOADING)
        messageError.setVisible(state == MessageBubbleState.ERROR)
        updateStatus()
        updateAuthor()
    }

    /** Only a sent message shows its delivery state, and not while it is sending or failed. */
    fun setMessageStatus(status: MessageIndicatorState) {
        indicatorState = status
        updateStatus()
    }

    fun setTime(time: String?) {
        messageTime.text = time
        messageTime.setGone(time.isNullOrEmpty())
    }

    /**
     * A message of a type this version can't show gets the standard notice instead of its text.
     * Member tags in the text are spans, so links are clickable.
     */
    fun setText(text: CharSequence?, isTypeSupported: Boolean) {
        if (!isTypeSupported) {
            messageText.setVisible()
            messageText.setText(R.string.message_type_is_unsupported_in_current_version)
            messageText.setTextColor(ColorDesc.textSecondary)
            return
        }
        messageText.setTextColor(ColorDesc.textPrimary)
        messageText.text = text
        messageText.movementMethod = LinkMovementMethod.getInstance()
        messageText.setGone(text.isNullOrEmpty())
    }

    fun setMessageEditState(isEdited: Boolean) {
        messageEditState.setVisible(isEdited)
    }

    /**
     * The adapter is made again when the listener changes or forceListener is set (the message got
     * its id, so the attachments' clicks must report it); otherwise the list is diffed in place.
     */
    fun setAttachments(
        attachments: List<FileElement>,
        listener: MessageAdapter.Listener?,
        forceListener: Boolean = false
    ) {
        if (attachments.isEmpty()) {
            messageAttachments.setGone()
            attachmentsAdapter?.replaceItems(emptyList(), withDiff = false)
            return
        }
        messageAttachments.setVisible()
        messageAttachments.layoutParams = messageAttachments.layoutParams.apply { width = maxBubbleWidth }
        val adapter = attachmentsAdapter?.takeIf { !forceListener && attachmentsListener === listener }
            ?: MessageAdapter(listener, maxBubbleWidth).also {
                attachmentsAdapter = it
                attachmentsListener = listener
                messageAttachments.adapter = it
            }
        adapter.replaceItems(attachments)
    }

    fun setTitle(title: String?, color: ColorDesc) {
        messageTitle.text = title
        messageTitle.setTextColor(color)
        updateAuthor()
    }

    fun loadAvatar(url: String?, title: String?, color: ColorDesc) {
        avatarDecorator.loadAvatar(AvatarParams.x32(url, null, title, PlaceholderOptions.Main(color)))
    }

    /** The online dot on the author's avatar. */
    fun setNotification(isOnline: Boolean) {
        if (isOnline) {
            messageAvatar.setNotification(corner = CircleBoxCorner.BOTTOM_RIGHT, color = ColorDesc.systemSuccess, hasBorder = true)
        } else {
            messageAvatar.removeViewInCorner(CircleBoxCorner.BOTTOM_RIGHT)
        }
    }

    /** A single (client–realtor) chat has two members, so no avatar or name is shown. */
    fun isSingleChat(isSingleChat: Boolean) {
        singleChat = isSingleChat
        updateAuthor()
    }

    fun setViewsCount(count: Int?) {
        messageViewsCount.text = count?.toString()
        messageViewsCount.setGone(count == null)
    }

    fun showObjectButton(isVisible: Boolean) {
        objectButton.setVisible(isVisible)
    }

    fun setOnObjectButtonClickListener(listener: () -> Unit) {
        objectButton.setOnClickListener { listener() }
    }

    /** The text handles its link clicks itself, so it passes long clicks on as the bubble's. */
    override fun setOnLongClickListener(l: OnLongClickListener?) {
        super.setOnLongClickListener(l)
        messageText.setOnLongClickListener(l)
    }

    private fun updateStatus() {
        val isShown = type == MessageBubbleType.SENT && indicatorState != MessageIndicatorState.NONE &&
            state != MessageBubbleState.LOADING && state != MessageBubbleState.ERROR
        messageStatus.setVisible(isShown)
        indicatorState.imageRes?.takeIf { isShown }?.let {
            messageStatus.setImageDrawable(DrawableDesc.Resource(it).create(context))
        }
    }

    /**
     * In a group chat a received message keeps the avatar's room on every row (the avatar shows on
     * the last one of the group) and shows the name on the first one.
     */
    private fun updateAuthor() {
        val isGroupReceived = type == MessageBubbleType.RECEIVED && !singleChat
        when {
            !isGroupReceived -> messageAvatar.setGone()
            state == MessageBubbleState.LAST || state == MessageBubbleState.LAST_WITH_TITLE -> messageAvatar.setVisible()
            else -> messageAvatar.visibility = View.INVISIBLE
        }
        val withTitle = state == MessageBubbleState.SIMPLE_WITH_TITLE || state == MessageBubbleState.LAST_WITH_TITLE
        messageTitle.setVisible(isGroupReceived && withTitle && !messageTitle.text.isNullOrEmpty())
    }
    //  endregion

    //  <-------------------------  Companion
    companion object {
        private const val MAX_WIDTH_PART = 0.75f

        fun make(context: Context, style: MessageBubbleStyle): MessageBubbleView =
            MessageBubbleView(context, null, 0, style.styleRes).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
    }
    //  endregion
}
