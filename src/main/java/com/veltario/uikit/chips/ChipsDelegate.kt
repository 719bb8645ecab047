/*
 * Adapts ChipItem entries to chip rows in a recycler. Each view holder wraps a new ChipView, and
 * binding copies the item's title and sends cancel clicks to the listener along with the bound
 * item.
 */
package com.veltario.uikit.chips

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate

internal class ChipsDelegate(private val listener: ChipsAdapter.Listener) : EasyDelegate<ChipItem, ChipItem, ChipsDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(ChipView(parent.context))

    override fun onBindViewHolder(item: ChipItem, holder: ViewHolder, payloads: List<Any>) {
        holder.chip.title = item.title
        // Rebinding replaces the listener, so a recycled chip reports the item it now shows.
        holder.chip.setOnCancelClickListener {
            listener.onChipCancel(item)
        }
    }

    /**
     * Claims every item, whatever it contains.
     */
    override fun isForViewType(item: ChipItem) = true

    internal class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateViewHolder always passes a ChipView.
         */
        val chip = view as ChipView
    }
}
