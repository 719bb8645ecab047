/*
 * Shows a PlaceholderView row for each PlaceholderElement. The row layout is inflated once per
 * holder, the PlaceholderView inside it is found once, and each bind fills it from the element's
 * ui.
 */
package com.quararo.chatriesui.chats.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chats.adapter.elements.PlaceholderElement

internal class PlaceholderDelegate : EasyDelegate<Any, PlaceholderElement, PlaceholderDelegate.PlaceholderViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is PlaceholderElement

    override fun onCreateViewHolder(parent: ViewGroup): PlaceholderViewHolder {
        return PlaceholderViewHolder(
            parent.inflate(R.layout.item_chats_placeholder, false)
        )
    }

    /**
     * Payloads are ignored, so every bind refills the whole placeholder.
     */
    override fun onBindViewHolder(item: PlaceholderElement, holder: PlaceholderViewHolder, payloads: List<Any>) {
        holder.placeholderView.fill(item.ui)
    }

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must contain a PlaceholderView with the id placeholder; the lookup
         * happens only once per holder.
         */
        val placeholderView: PlaceholderView = view.findViewById(R.id.placeholder)
    }
}
