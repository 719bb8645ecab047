package com.quararo.chatriesui.chat.delegates

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.colorpulls.ColorPlaceholderPull
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.bubble.MessageBubbleView
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chat.elements.MessageElement
import com.quararo.chatriesui.chat.elements.ReceivedMessageElement
import com.quararo.chatriesui.chat.elements.SentMessageElement
import com.quararo.chatriesui.chat.extensions.getMessageWithMember

/**
 * Abstract class for messages. Handle bind logic
 *
 * @property listener for handling addition actions
 */
abstract class MessageDelegate(
    val listener: ChatAdapterV2.Listener
) : EasyDelegate<Any, MessageElement, MessageDelegate.MessageHolder>() {

    override fun onBindViewHolder(
        item: MessageElement,
        holder: MessageHolder,
        payloads: List<Any>
    ) {
        // Each payload is expected to be a list of change keys, and each key rebinds only its part
        // of the bubble. Payloads that are not lists are dropped. A key that is not a String
        // throws ClassCastException. An empty payload list means a full bind.
        payloads.takeIf { it.isNotEmpty() }?.mapNotNull { payload ->
            payload as? ArrayList<*>
        }?.flatten()?.forEach { payload ->
            when (payload as String) {
                MessagePayloadV2.CHANGE_USERS -> Unit

                MessagePayloadV2.CHANGE_MESSAGE_TEXT -> bindText(item, holder)

                MessagePayloadV2.CHANGE_ATTACHMENTS -> bindAttachments(item, holder)

                MessagePayloadV2.CHANGE_ID -> bindById(item, holder)

                // Same as an attachments change, but the listener is forced onto the attachment
                // views.
                MessagePayloadV2.CHANGE_ATTACHMENTS_WITH_ERROR_MESSAGE_STATE -> {
                    bindAttachments(item, holder, true)
                }

                MessagePayloadV2.CHANGE_MESSAGE_STATE -> bindMessageState(item, holder)

                MessagePayloadV2.CHANGE_MESSAGE_EDIT_STATE -> bindEditState(item, holder)

                MessagePayloadV2.CHANGE_MESSAGE_STATUS -> bindStatus(item, holder)

                else -> bindDefault(item, holder)
            }
        } ?: bindDefault(item, holder)
    }

    /**
     * Use to specify ID related data and change with particular id
     *
     * @param item message item
     * @param holder holder of message
     */
    private fun bindById(item: MessageElement, holder: MessageHolder) {
        // Only sent messages carry a status, so an id change on any other element does nothing.
        // The long-click is set again so it reports the new item id.
        if (item is SentMessageElement) {
            with(holder.view) {
                setMessageStatus(item.messageStatus)
                setTime(item.date.convertBySDF("HH:mm"))
                setOnLongClickListener {
                    listener.onLongClick(item.id, item.getFormattedMessage(context))
                    true
                }
                bindAttachments(item, holder, true)
            }
        }
    }

    /**
     * Use to specify message status related and change messages with specific status
     *
     * @param item message item
     * @param holder holder of message
     */
    private fun bindStatus(item: MessageElement, holder: MessageHolder) {
        if (item is SentMessageElement) {
            with(holder.view) {
                setMessageStatus(item.messageStatus)
                setTime(item.date.convertBySDF("HH:mm"))
            }
        }
    }

    /**
     * Use to specify message edit  related data and change messages with specific edit state
     *
     * @param item message item
     * @param holder holder of message
     */
    private fun bindEditState(item: MessageElement, holder: MessageHolder) {
        // Other MessageElement subtypes are left untouched. The long-click is set again so it
        // passes the current text.
        if (item is SentMessageElement || item is ReceivedMessageElement) {
            with(holder.view) {
                setMessageEditState(item.isEdited)
                setOnLongClickListener {
                    listener.onLongClick(item.id, item.getFormattedMessage(context))
                    true
                }
            }
        }
    }

    /**
     * Use to bind message text to holder
     *
     * @param item message item
     * @param holder holder of message
     */
    private fun bindText(item: MessageElement, holder: MessageHolder) {
        // Text and the edit marker are always refreshed together.
        with(holder.view) {
            setText(item.getFormattedMessage(context), item.isTypeSupported)
            bindEditState(item, holder)
        }
    }

    /**
     * Use to specify attachments related data and change messages with specific attachments state
     *
     * @param item message item
     * @param holder holder of message
     */
    private fun bindAttachments(
        item: MessageElement,
        holder: MessageHolder,
        forceListener: Boolean = false
    ) {
        // Unsupported types get an empty list and no listener, so a recycled bubble does not keep
        // the attachments of an earlier message.
        if (item.isTypeSupported) {
            holder.view.setAttachments(item.attachments, listener, forceListener)
        } else {
            holder.view.setAttachments(emptyList(), null)
        }
    }

    /**
     * Use to specify message state related data and change messages with specific state
     *
     * @param item message item
     * @param holder holder of message
     */
    private fun bindMessageState(item: MessageElement, holder: MessageHolder) {
        holder.view.setMessageState(item.messageState)
    }

    /**
     * Use to bind data across on message elements if there is no special actions
     *
     * @param item message item
     * @param holder holder of message
     */
    private fun bindDefault(item: MessageElement, holder: MessageHolder) {
        // This is the full bind. Every field is set because the holder may still show a different
        // message.
        with(holder.view) {
            if (item is SentMessageElement) {
                setMessageStatus(item.messageStatus)
            } else if (item is ReceivedMessageElement) {
                // The color comes only from userId, so the same user gets the same color in the
                // title and the avatar placeholder.
                setTitle(item.title, getUserColor(item.userId))
                loadAvatar(item.avatarUrl, item.title, getUserColor(item.userId))
                setNotification(item.isOnline)
            }

            isSingleChat(item.chatType == Chat.ChatType.CLIENT_REALTOR)

            bindText(item, holder)

            setTime(item.date.convertBySDF("HH:mm"))
            bindMessageState(item, holder)
            setMessageEditState(item.isEdited)
            setViewsCount(item.viewsCount)
            bindAttachments(item, holder)

            // The listener is cleared, not just left unset, because a recycled bubble may still
            // hold one from a supported message.
            if (item.messageType == ChatMessage.MessageType.UNSUPPORTED) {
                setOnLongClickListener(null)
            } else {
                setOnLongClickListener {
                    listener.onLongClick(item.id, item.getFormattedMessage(context))
                    true
                }
            }

            // Shown only in a single chat whose relation is OBJECT. A null relation hides it.
            showObjectButton(
                item.isSingleChat && item.messageRelation?.type ==
                    ChatMessage.MessageRelationType.OBJECT
            )

            // Set on every bind. It passes null when the message has no relation.
            setOnObjectButtonClickListener {
                listener.onObjectButtonClick(item.messageRelation?.id)
            }
        }
    }

    /**
     * Get message string with name tags
     *
     * @param context for creating resources through [context]
     */
    private fun MessageElement.getFormattedMessage(context: Context): CharSequence? = if (hasEchatIds) {
        // Member tags are resolved against chatUsers only when the message has ids. Otherwise the
        // text is returned unchanged.
        text.toString().getMessageWithMember(chatUsers, context)
    } else {
        text
    }

    /**
     * Helper fun for color value. Picks a placeholder color for the given user
     *
     * @param id user id
     * @return color value
     */
    private fun getUserColor(id: Long): ColorDesc = ColorPlaceholderPull.findByLetter(
        ColorPlaceholderPull.generateColorNumber(id)
    ).colorDesc

    /**
     * The bubble view is the item view itself, so the holder needs no view lookups.
     */
    class MessageHolder(val view: MessageBubbleView) : RecyclerView.ViewHolder(view)

    companion object
}
