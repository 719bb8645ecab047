/*
 * Gives each FooterItem row an empty full-width LinearLayout and, on bind, moves the item's view
 * into it.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import com.core.stuffs.android.recycler.EasyDelegate

class FooterDelegate : EasyDelegate<Any, FooterItem, FooterViewHolder>() {

    override fun isForViewType(item: Any) = item is FooterItem

    override fun onCreateViewHolder(parent: ViewGroup): FooterViewHolder {
        val view = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        return FooterViewHolder(view)
    }

    override fun onBindViewHolder(item: FooterItem, holder: FooterViewHolder, payloads: List<Any>) {
        (holder.view as ViewGroup).run {
            // Clears the recycled holder's previous footer; a null item.view leaves the row empty.
            removeAllViews()
            // A view can have only one parent, so the footer's old container is emptied before
            // adding it here.
            item.view?.let { footer ->
                (footer.parent as? ViewGroup)?.removeAllViews()
                addView(footer)
            }
        }
    }
}
