/*
 * Renders PlaceholderItem entries among mixed Any items, creating a PlaceholderView per holder and
 * refilling it from the item's ui on every bind.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.placeholder.PlaceholderView

class PlaceholderDelegate :
    EasyDelegate<Any, PlaceholderItem, PlaceholderViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is PlaceholderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): PlaceholderViewHolder {
        return PlaceholderViewHolder(PlaceholderView.make(parent.context))
    }

    override fun onBindViewHolder(
        item: PlaceholderItem,
        holder: PlaceholderViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so any rebind refills the whole view.
        holder.view.fill(item.ui)
    }
}
