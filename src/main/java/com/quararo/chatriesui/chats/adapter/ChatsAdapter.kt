package com.quararo.chatriesui.chats.adapter

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.easypagination.EasyPaginationAdapter
import com.quararo.chatriesui.chats.adapter.delegates.MessageCardDelegate
import com.quararo.chatriesui.chats.adapter.delegates.PlaceholderDelegate
import com.quararo.chatriesui.chats.adapter.delegates.SpacingDelegate
import com.quararo.chatriesui.chats.adapter.elements.MessageCardElement

internal class ChatsAdapter(listener: Listener) : EasyPaginationAdapter(
    SpacingDelegate(),
    MessageCardDelegate(listener),
    PlaceholderDelegate()
) {

    companion object {
        /**
         * The delegate looks these values up with contains, so they must stay distinct.
         */
        const val CHANGE_MESSAGE = "CHANGE_MESSAGE_TEXT"
        const val CHANGE_ONLINE_STATUS = "CHANGE_ONLINE_STATUS"
        const val CHANGE_NOTIFICATION_STATUS = "CHANGE_NOTIFICATION_STATUS"
    }

    /**
     * Message cards are matched by id, so an edited card updates in place instead of being removed
     * and re-inserted. Any other element is matched by equality.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is MessageCardElement && newItem is MessageCardElement) {
                oldItem.id == newItem.id
            } else oldItem == newItem
        }

        // Any item that is not a message card always counts as changed, so it is fully rebound on
        // every diff.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is MessageCardElement && newItem is MessageCardElement) {
                oldItem == newItem
            } else {
                false
            }
        }

        // Returns a payload only when exactly one group changed: message fields, online status or
        // mute. A title, name, time, pin, error or chat state change, a change in more than one of
        // these groups, or a change only in other fields, falls through to super, which gives a
        // full rebind.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            if ((oldItem is MessageCardElement && newItem is MessageCardElement) &&
                newItem.isNoNameAndTitlePayloads(oldItem)
            ) {
                val changed = listOfNotNull(
                    CHANGE_MESSAGE.takeIf {
                        oldItem.message != newItem.message ||
                                oldItem.messageCount != newItem.messageCount ||
                                oldItem.messageStatus != newItem.messageStatus ||
                                oldItem.chatUsers != newItem.chatUsers
                    },
                    CHANGE_ONLINE_STATUS.takeIf { oldItem.isOnline != newItem.isOnline },
                    CHANGE_NOTIFICATION_STATUS.takeIf { oldItem.muteOption != newItem.muteOption }
                )
                if (changed.size == 1) return changed.single()
            }

            return super.getChangePayload(oldItem, newItem)
        }

        // True when title, messageName, time, pinned flag, error and chat state are unchanged.
        // Partial binds never set these, so a payload is used only when all match.
        private fun MessageCardElement.isNoNameAndTitlePayloads(oldItem: MessageCardElement): Boolean {
            return oldItem.title == this.title &&
                    oldItem.messageName == this.messageName &&
                    oldItem.date == this.date &&
                    oldItem.isPinned == this.isPinned &&
                    oldItem.hasError == this.hasError &&
                    oldItem.state == this.state
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback

    internal interface Listener : MessageCardDelegate.Listener
}
