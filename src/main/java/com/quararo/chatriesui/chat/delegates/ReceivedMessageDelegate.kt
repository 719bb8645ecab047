package com.quararo.chatriesui.chat.delegates

import android.view.ViewGroup
import com.veltario.uikit.bubble.MessageBubbleStyle
import com.veltario.uikit.bubble.MessageBubbleView
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chat.elements.ReceivedMessageElement

/**
 * This class inherits MessageDelegate abstract class and draw received messages with states
 *
 * @param listener for handling addition actions
 */
class ReceivedMessageDelegate(
    listener: ChatAdapterV2.Listener
) : MessageDelegate(listener) {

    override fun isForViewType(item: Any): Boolean = item is ReceivedMessageElement

    /**
     * The bubble is built in code with the Received style, without inflating a layout. All binding
     * is inherited from MessageDelegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MessageHolder {
        return MessageHolder(
            MessageBubbleView.make(parent.context, MessageBubbleStyle.Received)
        )
    }
}
