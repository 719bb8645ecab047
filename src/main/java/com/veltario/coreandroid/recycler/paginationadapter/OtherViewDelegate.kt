/*
 * Renders an OtherView by moving its supplied view into a LinearLayout, the same way
 * HeaderDelegate hosts header views.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import com.core.stuffs.android.recycler.EasyDelegate

class OtherViewDelegate : EasyDelegate<Any, OtherView, OtherViewViewHolder>() {

    override fun isForViewType(item: Any) = item is OtherView

    override fun onCreateViewHolder(parent: ViewGroup): OtherViewViewHolder {
        val viewHolder = LinearLayout(parent.context)
        return OtherViewViewHolder(viewHolder)
    }

    override fun onBindViewHolder(
        item: OtherView,
        holder: OtherViewViewHolder,
        payloads: List<Any>
    ) {
        (holder.view as ViewGroup).run {
            removeAllViews()
            (item.view.parent as? ViewGroup)?.removeAllViews()
            // The old parent was emptied just before this, so addView does not reject a view that
            // already has a parent.
            addView(item.view)
            // Layout params are set again on every bind: full width and wrapped height.
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    }
}
