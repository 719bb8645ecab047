/*
 * Produces blank vertical gaps between list rows: each SpacingElement becomes an empty FrameLayout
 * whose height and background colour come from the element on every bind.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement

class SpacingDelegate :
    EasyDelegate<Any, SpacingElement, SpacingDelegate.SpacingElementHolder>() {

    override fun isForViewType(item: Any): Boolean = item is SpacingElement

    override fun onCreateViewHolder(parent: ViewGroup): SpacingElementHolder {
        val view = FrameLayout(parent.context)
        return SpacingElementHolder(view)
    }

    override fun onBindViewHolder(
        item: SpacingElement,
        holder: SpacingElementHolder,
        payloads: List<Any>
    ) {
        val view = holder.itemView
        // getDimensionPixelSize converts the dimension to whole pixels; for example, 8dp on a
        // density-2.0 screen gives 16.
        val dimen = view.context.resources.getDimensionPixelSize(item.dimenRes)
        // The layout params are replaced on each bind, so a recycled spacer takes the new item's
        // height at full width.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimen)
        view.setBackgroundColor(item.backgroundColorRes.create(view.context))
    }

    class SpacingElementHolder(view: View) : RecyclerView.ViewHolder(view)
}
