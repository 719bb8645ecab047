/*
 * Renders a HeaderItem by moving its prebuilt view into a LinearLayout that fills the width and
 * wraps its height.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import com.core.stuffs.android.recycler.EasyDelegate

class HeaderDelegate : EasyDelegate<Any, HeaderItem, HeaderViewHolder>() {

    override fun isForViewType(item: Any) = item is HeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(
        item: HeaderItem,
        holder: HeaderViewHolder,
        payloads: List<Any>
    ) {
        (holder.view as ViewGroup).run {
            (item.view.parent as? ViewGroup)?.removeAllViews()
            // The previous parent was emptied just above, because a view that still has a parent
            // cannot be added again. That call clears all of the parent's children, not only this
            // view.
            removeAllViews()
            addView(item.view)
        }
    }
}
