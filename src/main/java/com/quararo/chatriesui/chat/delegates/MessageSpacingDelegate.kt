/*
 * Turns each MessageSpacingElement into an empty full-width FrameLayout whose height comes from
 * the item's dimension resource, leaving a vertical gap between chat rows.
 */
package com.quararo.chatriesui.chat.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.quararo.chatriesui.chat.elements.MessageSpacingElement

class MessageSpacingDelegate : EasyDelegate<Any, MessageSpacingElement, MessageSpacingDelegate.MessageSpacingHolder>() {

    override fun isForViewType(item: Any): Boolean = item is MessageSpacingElement

    override fun onCreateViewHolder(parent: ViewGroup): MessageSpacingHolder {
        return MessageSpacingHolder(FrameLayout(parent.context))
    }

    override fun onBindViewHolder(item: MessageSpacingElement, holder: MessageSpacingHolder, payloads: List<Any>) {
        // Params are replaced on every bind because a recycled holder may still carry another
        // item's height. getDimensionPixelSize rounds to whole pixels, so 8dp at density 2 gives
        // 16 pixels.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            holder.itemView.context.resources.getDimensionPixelSize(item.dimenRes)
        )
    }

    class MessageSpacingHolder(view: View) : RecyclerView.ViewHolder(view)
}
