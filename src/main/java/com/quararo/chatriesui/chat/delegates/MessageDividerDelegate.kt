/*
 * Places a divider row wherever a MessageDividerElement appears in the chat list. Its look comes
 * only from the inflated layout, so nothing is bound per item.
 */
package com.quararo.chatriesui.chat.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.elements.MessageDividerElement

class MessageDividerDelegate : EasyDelegate<Any, MessageDividerElement, MessageDividerDelegate.MessageDividerViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is MessageDividerElement

    override fun onCreateViewHolder(parent: ViewGroup): MessageDividerViewHolder {
        return MessageDividerViewHolder(parent.inflate(R.layout.item_chat_divider, false))
    }

    /**
     * Left empty because the divider layout shows no item data, so rebinds and payloads leave the
     * view as it was inflated.
     */
    override fun onBindViewHolder(item: MessageDividerElement, holder: MessageDividerViewHolder, payloads: List<Any>) {
    }

    class MessageDividerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
