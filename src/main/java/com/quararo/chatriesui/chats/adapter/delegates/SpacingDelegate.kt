/*
 * Draws blank spacer rows for SpacingElement items. Each holder is a bare FrameLayout with no
 * children, and every bind sets the row's height and background colour from the element.
 */
package com.quararo.chatriesui.chats.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.quararo.chatriesui.chats.adapter.elements.SpacingElement

internal class SpacingDelegate : EasyDelegate<Any, SpacingElement, SpacingDelegate.SpacingElementHolder>() {

    override fun isForViewType(item: Any): Boolean = item is SpacingElement

    override fun onCreateViewHolder(parent: ViewGroup): SpacingElementHolder {
        return SpacingElementHolder(FrameLayout(parent.context))
    }

    /**
     * Payloads are ignored, and both values are reset on every bind, so a recycled spacer always
     * takes the new element's size and colour.
     */
    override fun onBindViewHolder(item: SpacingElement, holder: SpacingElementHolder, payloads: List<Any>) {
        with(holder.itemView) {
            val height = context.resources.getDimensionPixelSize(item.dimenRes)
            // The layout params are replaced each time: the width matches the parent and the
            // height is the dimension resource rounded to whole pixels.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            val backgroundColorRes: ColorDesc = item.backgroundColorRes
            setBackgroundColor(backgroundColorRes.create(context))
        }
    }

    class SpacingElementHolder(view: View) : RecyclerView.ViewHolder(view)
}
