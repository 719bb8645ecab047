/*
 * A recycler adapter for the chat list. Each element type is drawn by one of the delegates. The
 * diff callback decides identity and equality, and builds payload keys so a changed message can
 * rebind only the parts that changed. Helpers map between positions and message ids for paging.
 * They also keep at most one page-loading or error item at index 0. Listener collects the click
 * callbacks given to the delegates.
 */
package com.quararo.chatriesui.chat

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingItem
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.MessageBubbleState
import com.quararo.chatriesui.chat.delegates.DateDelegateV2
import com.quararo.chatriesui.chat.delegates.MessageDividerDelegate
import com.quararo.chatriesui.chat.delegates.MessageSmallButtonDelegate
import com.quararo.chatriesui.chat.delegates.MessageSpacingDelegate
import com.quararo.chatriesui.chat.delegates.ReceivedMessageDelegate
import com.quararo.chatriesui.chat.delegates.SentMessageDelegate
import com.quararo.chatriesui.chat.delegates.SystemMessageDelegate
import com.quararo.chatriesui.chat.delegates.TextChatDelegate
import com.quararo.chatriesui.chat.elements.DateItem
import com.quararo.chatriesui.chat.elements.MessageDividerElement
import com.quararo.chatriesui.chat.elements.MessageElement
import com.quararo.chatriesui.chat.elements.MessageSpacingElement
import com.quararo.chatriesui.chat.elements.SystemMessageElement
import com.quararo.chatriesui.chat.elements.TextChatElement

class ChatAdapterV2(
    listener: Listener,
) : EasyAdapter<Any>(
        TextChatDelegate(),
        DateDelegateV2(),
        MessageDividerDelegate(),
        MessageSpacingDelegate(),
        SentMessageDelegate(listener),
        ReceivedMessageDelegate(listener),
        SystemMessageDelegate(listener),
        MessageSmallButtonDelegate(listener),
        SystemMessageDelegate(listener),
        PageLoadingDelegate(),
        PageLoadingErrorDelegate(),
    ) {

    /**
     * Returned by getDiffItemCallback, so EasyAdapter's diffing uses these rules.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // The MessageElement check comes before ChatElement, so messages are matched by
                // equalsIds even if they are also ChatElements.
                oldItem is MessageElement && newItem is MessageElement -> oldItem.equalsIds(newItem)
                // Ids are nullable, so two elements with null ids count as the same item.
                oldItem is ChatElement && newItem is ChatElement -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }
        }

        // Any pair of types not listed here, such as page loader items, is always treated as
        // changed and rebound.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is DateItem && newItem is DateItem -> oldItem == newItem
                oldItem is TextChatElement && newItem is TextChatElement -> oldItem == newItem
                oldItem is MessageDividerElement && newItem is MessageDividerElement -> oldItem == newItem
                oldItem is MessageElement && newItem is MessageElement -> oldItem == newItem
                oldItem is SystemMessageElement && newItem is SystemMessageElement -> oldItem == newItem
                // Spacing rows compare only their dimension resource.
                oldItem is MessageSpacingElement && newItem is MessageSpacingElement -> oldItem.dimenRes == newItem.dimenRes
                else -> false
            }
        }

        //Called only if areItemsTheSame is true and areContentsTheSame is false
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // Collects string keys a delegate can read to update only the changed parts. E.g. if
            // the text changed and the message became edited, the result is [CHANGE_MESSAGE_TEXT,
            // CHANGE_MESSAGE_EDIT_STATE].
            val payloadList = mutableListOf<String>()

            if (oldItem is MessageElement && newItem is MessageElement) {
                if (oldItem.text != newItem.text) payloadList.add("CHANGE_MESSAGE_TEXT")
                if (oldItem.isEdited != newItem.isEdited) payloadList.add("CHANGE_MESSAGE_EDIT_STATE")
                // A status change is reported only when the text is unchanged.
                if (oldItem.text == newItem.text && oldItem.messageStatus != newItem.messageStatus) {
                    payloadList.add("CHANGE_MESSAGE_STATUS")
                }
                if (oldItem.id == newItem.id && oldItem.messageState != newItem.messageState) {
                    payloadList.add("CHANGE_MESSAGE_STATE")
                }
                // The attachment change is split by whether the new state is ERROR, so at most one
                // of the two attachment keys is added.
                if (oldItem.id == newItem.id &&
                    oldItem.attachments != newItem.attachments &&
                    newItem.messageState != MessageBubbleState.ERROR
                ) {
                    payloadList.add("CHANGE_ATTACHMENTS")
                }
                if (oldItem.id == newItem.id &&
                    oldItem.attachments != newItem.attachments &&
                    newItem.messageState == MessageBubbleState.ERROR
                ) {
                    payloadList.add("CHANGE_ATTACHMENTS_WITH_ERROR_MESSAGE_STATE")
                }
                // Reached when equalsIds matched two messages whose id values differ.
                if (oldItem.id != newItem.id) {
                    payloadList.add("CHANGE_ID")
                }
                if (oldItem.chatUsers != newItem.chatUsers) {
                    payloadList.add("CHANGE_USERS")
                }
            }

            // With no keys the default ItemCallback result, null, is used, which makes the row
            // fully rebind.
            return if (payloadList.isEmpty()) {
                super.getChangePayload(oldItem, newItem)
            } else {
                payloadList
            }
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback

    /**
     * Returns null for positions out of range, including negative ones, and for rows that are not
     * messages.
     */
    fun getMessageIdByPosition(position: Int): Long? {
        return (items?.getOrNull(position) as? MessageElement)?.id
    }

    fun getPositionByMessageId(messageId: Long): Int? {
        // Takes the first matching row; null items or no match give -1, which is turned into null.
        val position = items?.indexOfFirst { item -> (item as? MessageElement)?.id == messageId } ?: -1
        return position.takeIf { it >= 0 }
    }

    /**
     * Old loader and error items are removed first, so at most one of them is shown, always at
     * index 0.
     */
    fun showPageLoader() {
        val currentItems = removePageItems()
        currentItems.add(0, PageLoadingItem)
        replaceItems(currentItems)
    }

    fun showPageLoadingError(errorItem: PageLoadingErrorItem) {
        val currentItems = removePageItems()
        currentItems.add(0, errorItem)
        replaceItems(currentItems)
    }

    private fun removePageItems(): MutableList<Any> {
        // Works on a copy of items, treating null as empty, so the list is changed only through
        // replaceItems.
        val currentItems = items.orEmpty().toMutableList()
        val itemsToRemove = currentItems.filter { item ->
            item is PageLoadingItem || item is PageLoadingErrorItem
        }
        currentItems.removeAll(itemsToRemove)
        return currentItems
    }

    /**
     * Has a default no-op for button clicks, so implementers need only the message callbacks.
     */
    interface Listener : MessageAdapter.Listener, ButtonDelegate.Listener {

        override fun onButtonClickListener(key: ScreenElementKey) {}

        fun onObjectButtonClick(objectId: Long?)

        fun onMessageMemberClick(id: Long)

        fun onLongClick(messageId: Long, text: CharSequence?)
    }
}
