/*
 * Renders system messages in the chat list. The delegate claims any SystemMessageElement, inflates
 * a holder around one text view, and fills that view on bind. When users are attached, the text is
 * built by getMessageWithMember with the adapter listener; otherwise the raw text is shown.
 */
package com.quararo.chatriesui.chat.delegates

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.text.ProximaTextView
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chat.elements.SystemMessageElement
import com.quararo.chatriesui.chat.extensions.getMessageWithMember

internal class SystemMessageDelegate(private val listener: ChatAdapterV2.Listener) :
    EasyDelegate<Any, SystemMessageElement, SystemMessageDelegate.SystemMessageHolder>() {

    override fun isForViewType(item: Any) = item is SystemMessageElement

    override fun onCreateViewHolder(parent: ViewGroup): SystemMessageHolder {
        return SystemMessageHolder(parent.inflate(R.layout.item_service_message, false))
    }

    override fun onBindViewHolder(item: SystemMessageElement, holder: SystemMessageHolder, payloads: List<Any>) {
        with(holder.systemMessage) {
            // Set before the text so that any clickable spans in the assigned text can receive
            // taps; without it they would show but not react.
            movementMethod = LinkMovementMethod.getInstance()
            // An empty messageUsers list skips member formatting and shows item.text unchanged.
            text = if (item.messageUsers.isNotEmpty()) {
                item.text.getMessageWithMember(item.messageUsers, context, listener)
            } else {
                item.text
            }
        }
    }

    class SystemMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val systemMessage: ProximaTextView = view.findViewById(R.id.systemMessage)
    }
}
