package com.quararo.chatriesui.chat.delegates

import android.view.ViewGroup
import com.veltario.uikit.bubble.MessageBubbleStyle
import com.veltario.uikit.bubble.MessageBubbleView
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chat.elements.SentMessageElement

/**
 * This class inherits [MessageDelegate] abstract class and draw sent messages with states
 * that applies on view holder (e.g. Message send in progress, Message send error and etc.)
 *
 * @param listener for handling addition actions
 */
class SentMessageDelegate(
    listener: ChatAdapterV2.Listener
) : MessageDelegate(listener) {

    override fun isForViewType(item: Any): Boolean = item is SentMessageElement

    /**
     * The bubble is built in code with the Sent style. Status, time and the other states are bound
     * by MessageDelegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MessageHolder {
        return MessageHolder(
            MessageBubbleView.make(parent.context, MessageBubbleStyle.Sent)
        )
    }
}
