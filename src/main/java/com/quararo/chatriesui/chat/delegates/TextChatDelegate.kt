/*
 * Adds a list delegate for TextChatElement items that inflates the chat text layout into a holder.
 * Binding does nothing, so each row shows only what the inflated layout contains.
 */
package com.quararo.chatriesui.chat.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.elements.TextChatElement

internal class TextChatDelegate : EasyDelegate<Any, TextChatElement, TextChatDelegate.TextChatHolder>() {

    override fun isForViewType(item: Any) = item is TextChatElement

    override fun onCreateViewHolder(parent: ViewGroup): TextChatHolder {
        return TextChatHolder(parent.inflate(R.layout.item_chat_text, false))
    }

    /**
     * The item and payloads are ignored here, and a recycled holder is not reset.
     */
    override fun onBindViewHolder(item: TextChatElement, holder: TextChatHolder, payloads: List<Any>) {
    }

    class TextChatHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
