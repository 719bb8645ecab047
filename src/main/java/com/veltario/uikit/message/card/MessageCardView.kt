/*
 * Builds a clickable chat-list row from an inflated layout and keeps its avatar, title, name,
 * preview text, time, counter and status icons consistent with each other. The constructor reads
 * styled attributes and pushes them through the same public setters that callers use later.
 * Several setters also change end margins, padding or the row's own height, so the final layout
 * depends on the order in which they are called. The decorator wraps the avatar view, so all
 * avatar changes go through `decorateMessageAvatar`.
 */
package com.veltario.uikit.message.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.isGone
import com.veltario.uikit.extensions.setDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.circle.makeAvatarPlaceholder
import com.veltario.uikit.indicators.counter.CounterView
import com.veltario.uikit.text.ProximaTextView

/**
 * Only the four-argument constructor exists, so inflation from XML needs a matching signature;
 * `make` calls it with null attributes, zero defStyleAttr and an explicit style resource.
 */
class MessageCardView : ConstraintLayout {


    //  <-------------------------  Values
    private val messageAvatar: CircleBoxView
    private val messageIndicator: ImageView
    private val messagePinning: ImageView
    private val messageError: ImageView
    private val messageArchive: ImageView
    private val messageNotifications: ImageView
    private val messageTextImageItem: ImageView
    private val messageTitle: ProximaTextView
    private val messageName: ProximaTextView
    private val messageTextFirstPart: ProximaTextView
    private val messageTextSecondPart: ProximaTextView
    private val messageTime: ProximaTextView
    /**
     * The three containers are not filled directly; setters change their end margins or visibility
     * to make room for the time, error and archive views.
     */
    private val messageTitleContainer: ViewGroup
    private val messageTextIconContainer: ViewGroup
    private val messageTextContainer: ViewGroup
    private val messageCount: CounterView

    /**
     * Created once over `messageAvatar` and reused by every `decorateMessageAvatar` call, so
     * avatar changes build on earlier ones.
     */
    private val messageAvatarDecorator: ImageBoxDecorator
    //  endregion

    //  <-------------------------  Construction
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        // Inflation must come first: every `findViewById` below reads views that this call adds as
        // children of the card.
        inflate(context, R.layout.view_message_card, this)
        background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
        isClickable = true

        messageAvatar = findViewById(R.id.messageAvatar)
        messageIndicator = findViewById(R.id.messageIndicator)
        messagePinning = findViewById(R.id.messagePinning)
        messageError = findViewById(R.id.messageError)
        messageArchive = findViewById(R.id.messageArchive)
        messageNotifications = findViewById(R.id.messageNotifications)
        messageTextImageItem = findViewById(R.id.messageTextImageItem)
        messageTitle = findViewById(R.id.messageTitle)
        messageName = findViewById(R.id.messageName)
        messageTextFirstPart = findViewById(R.id.messageTextFirstPart)
        messageTextSecondPart = findViewById(R.id.messageTextSecondPart)
        messageTime = findViewById(R.id.messageTime)
        messageTitleContainer = findViewById(R.id.messageTitleContainer)
        messageTextIconContainer = findViewById(R.id.messageTextIconContainer)
        messageTextContainer = findViewById(R.id.messageTextContainer)
        messageCount = findViewById(R.id.messageCount)

        // Must follow the `messageAvatar` lookup, since the decorator wraps that view.
        messageAvatarDecorator = DefaultImageBoxDecorator(messageAvatar)

        val array = context.obtainStyledAttributes(attrs, R.styleable.MessageCardView, defStyleAttr, defStyleRes)

        try {

            // When `isChat` is absent it defaults to true, so a card without attributes gets a
            // person avatar. Only that branch reads the avatar-notification flag; the logo branch
            // ignores it.
            if (array.getBoolean(R.styleable.MessageCardView_isChat, true)) {

                decorateMessageAvatar {
                    // The avatar URL and the name go to `AvatarParams.x40` together with the
                    // placeholder. The name is the same attribute that `setName` displays below.
                    loadAvatar(AvatarParams.x40(array.getString(R.styleable.MessageCardView_avatar),
                            null,
                            array.getString(R.styleable.MessageCardView_messageName),
                            PlaceholderOptions.Main(array.getColorDesc(R.styleable.MessageCardView_avatarBackground)
                                    ?: ColorDesc.iconNormal)))
                }

                if (array.getBoolean(R.styleable.MessageCardView_isAvatarNotificationVisible, false)) {
                    setNotification()
                }
            } else {

                decorateMessageAvatar {
                    loadAvatar(AvatarParams.x40(null,
                            null,
                            null,
                            PlaceholderOptions.VeltarioLogo(array.getColorDesc(R.styleable.MessageCardView_avatarBackground)
                                    ?: ColorDesc.iconNormal)))
                }
            }

            // The stored integer, default 0, is turned into a state by
            // `MessageIndicatorState.get`; how each number maps is decided there.
            setMessageIndicatorState(MessageIndicatorState.get(array.getInt(R.styleable.MessageCardView_messageIndicator, 0)))

            // Both branches are needed because each also sets the end margin of the text
            // container.
            if (array.getBoolean(R.styleable.MessageCardView_isErrorVisible, false)) {
                showError()
            } else {
                hideError()
            }

            // `setTitle` also picks between the 66 and 82 heights, so an empty or missing title
            // already makes the row two-line during construction.
            setTitle(array.getString(R.styleable.MessageCardView_messageTitle))
            setName(array.getString(R.styleable.MessageCardView_messageName))
            setMessage(array.getString(R.styleable.MessageCardView_messageText), MessageType.get(array.getInt(R.styleable.MessageCardView_messageType, 0)), array.getString(R.styleable.MessageCardView_messageSender))
            setTime(array.getString(R.styleable.MessageCardView_messageTime))
            // With the default count of 0 the counter starts hidden, and the name's end margin is
            // worked out by `changedVisibilityPiningCount`.
            setMessagesCount(array.getInt(R.styleable.MessageCardView_messageCount, 0))
        } finally {
            // Recycling in `finally` frees the TypedArray even if a setter throws.
            array.recycle()
        }
    }
    //  endregion


    //  <-------------------------  Methods
    private fun changedVisibilityPiningCount() {
        // Gives the name the `spacing_h` end margin only when both the counter and the pin are
        // gone. If either is shown it uses `spacing_m`. Callers of pin or count changes must run
        // this afterwards.
        if (messageCount.isGone() && messagePinning.isGone()) {
            messageName.layoutParams = messageName.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_h)
            }
        } else {
            messageName.layoutParams = messageName.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_m)
            }
        }
    }

    /**
     * Resets the text container margin to `spacing_h`, the same value used when the archive icon
     * is hidden. Whichever of these setters runs last decides the margin.
     */
    fun hideError() {
        messageError.setGone()
        messageTextContainer.layoutParams = messageTextContainer.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_h)
        }
    }

    /**
     * Showing the archive icon also hides the error icon and widens the margin to `spacing_l`.
     * Hiding it does not bring the error icon back.
     */
    fun setArchiveIconVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                messageArchive.setVisible()
                messageError.setGone()
                messageTextContainer.layoutParams = messageTextContainer.layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_l)
                }
            }
            false -> {
                messageArchive.setGone()
                messageTextContainer.layoutParams = messageTextContainer.layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_h)
                }
            }
        }
    }

    /**
     * Returns the time view so callers can style it further.
     */
    fun setTime(time: CharSequence?): ProximaTextView {
        with(messageTime) {
            when (time.isNullOrEmpty()) {
                true -> {
                    // A null or empty time hides the view but leaves its old text in place, and
                    // the title container's end margin becomes `spacing_h`.
                    setGone()
                    messageTitleContainer.layoutParams = messageTitleContainer.layoutParams.apply {
                        (this as ConstraintLayout.LayoutParams).marginEnd = messageTime.context.resources.getDimensionPixelSize(R.dimen.spacing_h)
                    }
                }
                else -> {
                    setVisible()
                    messageTitleContainer.layoutParams = messageTitleContainer.layoutParams.apply {
                        (this as ConstraintLayout.LayoutParams).marginEnd = messageTime.context.resources.getDimensionPixelSize(R.dimen.spacing_m)
                    }

                    text = time
                }
            }
        }

        return messageTime
    }

    /**
     * Uses the same `spacing_l` margin as a visible archive icon.
     */
    fun showError() {
        messageError.setVisible()
        messageTextContainer.layoutParams = messageTextContainer.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_l)
        }
    }

    /**
     * Runs the block with the shared decorator as receiver; this is how both the constructor and
     * `setMessageCardState` change the avatar.
     */
    fun decorateMessageAvatar(decorator: ImageBoxDecorator.() -> Unit) {
        decorator(messageAvatarDecorator)
    }

    fun setMessagePinnedVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> messagePinning.setVisible()
            false -> messagePinning.setGone()
        }

        changedVisibilityPiningCount()
    }

    /**
     * Puts a bordered success-colored marker in the avatar's bottom-right corner;
     * `removeNotification` clears that same corner.
     */
    fun setNotification() {
        messageAvatar.setNotification(corner = CircleBoxCorner.BOTTOM_RIGHT, color = ColorDesc.systemSuccess, hasBorder = true)
    }

    fun removeNotification() {
        messageAvatar.removeViewInCorner(CircleBoxCorner.BOTTOM_RIGHT)
    }

    fun setMessageIndicatorState(state: MessageIndicatorState) {
        with(messageIndicator) {
            when (state) {
                // `NONE` only hides the view and keeps the last drawable. Every other state shows
                // its own `imageRes`.
                MessageIndicatorState.NONE -> setGone()
                else -> {
                    setVisible()
                    setImageDrawable(DrawableDesc.Resource(state.imageRes).create(context))
                }
            }
        }
    }

    /**
     * `IS_ACTIVE` only recolors text. It does not restore a name or avatar that `IS_DELETED`
     * replaced, so a reused card needs `setName` and a new avatar load as well.
     */
    fun setMessageCardState(state: MessageCardState) {
        when (state) {
            MessageCardState.IS_ACTIVE -> {
                messageName.setTextColor(ColorDesc.textPrimary)
                messageTitle.setTextColor(ColorDesc.textSecondary)
                messageTextSecondPart.setTextColor(ColorDesc.textSecondary)
            }

            MessageCardState.IS_DELETED -> {
                messageName.setText(R.string.shared_user_deleted)
                messageName.setTextColor(ColorDesc.textDisable)
                messageTitle.setTextColor(ColorDesc.textDisable)
                messageTextSecondPart.setTextColor(ColorDesc.textDisable)

                // Replaces the avatar with a generic placeholder drawable built from the card's
                // context.
                decorateMessageAvatar {
                    setDrawable(
                            DrawableDesc.Raw(
                                    makeAvatarPlaceholder(this@MessageCardView.context)
                            )
                    )
                }
            }
        }
    }

    /**
     * A visible notifications icon swaps the counter background to the opaque counter color and
     * gives the title `spacing_h` of right padding. Hiding it sets all of the title's padding to
     * zero.
     */
    fun setMessageNotificationVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                messageNotifications.setVisible()
                messageCount.setBackgroundColor(ColorDesc.uiCounterOpaque)
                messageTitle.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.spacing_h), 0)
            }

            false -> {
                messageNotifications.setGone()
                messageCount.setBackgroundColor(ColorDesc.accentNormal)
                messageTitle.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        messageTitle.setText(title)
        // Example: `setTitle("")` or `setTitle(null)` hides the title container and makes the row
        // 66 tall. Any non-empty title shows the container and makes the row 82 tall.
        setTwoLine(title.isNullOrEmpty())
    }

    fun setName(name: CharSequence?) {
        messageName.setText(name)
    }

    fun setMessage(message: CharSequence?, type: MessageType, sender: CharSequence?) {

        // Start colors for the first part (sender or prefix) and the second part (message text).
        // Only `DRAFT` and `TYPING` override them.
        var textColorO = ColorDesc.textSecondary
        var textColorT = ColorDesc.textSecondary

        when (type) {
            MessageType.SIMPLE -> Unit

            MessageType.WITH_SENDER -> {
                // Example: with type `WITH_SENDER` and sender "Ann", the first part is the
                // `shared_message_sender` string formatted with "Ann".
                messageTextFirstPart.setText(resources.getString(R.string.shared_message_sender, sender))
            }

            MessageType.DRAFT -> {
                textColorO = ColorDesc.systemError
                messageTextFirstPart.setText(resources.getString(R.string.chats_message_from_draft))
            }

            MessageType.OWN -> {
                messageTextFirstPart.setText(resources.getString(R.string.chats_message_from_you))
            }
            MessageType.TYPING -> {
                textColorT = ColorDesc.accentNormal
            }
        }

        with(messageTextFirstPart) {
            // The first part is hidden for `SIMPLE` and `TYPING`. These types do not rewrite its
            // text, so any earlier prefix stays there, unseen.
            setGone(listOf(MessageType.SIMPLE, MessageType.TYPING).contains(type))
            setTextColor(textColorO)
        }

        with(messageTextSecondPart) {
            text = message
            setTextColor(textColorT)
        }
    }

    /**
     * Only `Geo` and `Compilation` items show the icon. A null drawable keeps the previous image,
     * but the tint is still applied.
     */
    fun setMessageItem(item: MessageItem) {
        with(messageTextImageItem) {
            if (item is MessageItem.Geo || item is MessageItem.Compilation) {
                setVisible()
                item.drawable?.let {
                    setDrawable(it)
                }
                setTintColor(item.tintDesc)
            } else {
                setGone()
            }
        }
    }

    fun setMessagesCount(count: Int) {
        with(messageCount) {
            when (count) {
                0 -> {
                    setGone()
                }

                else -> {
                    // Any nonzero count, negative included, hides the pin and shows the counter.
                    // Calling `setMessagePinnedVisibility(true)` afterwards shows the pin again
                    // without hiding the counter, so the order of the two calls matters.
                    messagePinning.setGone()
                    setVisible()
                    setNumber(count)
                }
            }
        }

        changedVisibilityPiningCount()
    }

    private fun setTwoLine(isTwoLine: Boolean) {
        when (isTwoLine) {
            true -> {
                messageTitleContainer.setGone()
                // Assigns a new plain `ViewGroup.LayoutParams` rather than editing the existing
                // one, so any margins or parent-specific settings on the old params are dropped.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.item_height_66))
                // The name's top margin moves with the height, `spacing_xm` for the short row and
                // `spacing_xl` for the tall one, so the text stays placed within the row.
                messageName.applyMargins(top = R.dimen.spacing_xm)
            }

            else -> {
                messageTitleContainer.setVisible()
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.item_height_82))
                messageName.applyMargins(top = R.dimen.spacing_xl)
            }
        }
    }
    //  endregion


    //  <-------------------------  Companion
    companion object {
        /**
         * The decorator runs after the instance is fully built, so it can call any setter.
         */
        fun make(context: Context, @StyleRes styleRes: Int, decorator: MessageCardView.() -> Unit = {}): MessageCardView {
            val instance = MessageCardView(context, null, 0, styleRes)

            with(instance) {
                // This always sets the 82 height. It replaces whatever height the constructor's
                // `setTitle` chose, so a styled empty title still gives a tall row until
                // `setTitle` is called again, for example in the decorator.
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.resources.getDimensionPixelSize(R.dimen.item_height_82)
                )
            }

            decorator(instance)

            return instance
        }
    }
    //  endregion
}
