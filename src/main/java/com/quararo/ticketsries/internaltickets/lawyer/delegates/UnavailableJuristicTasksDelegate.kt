/*
 * Renders an unavailable juristic task preview as a recycler item that shows only a title and a
 * call button. Unlike JuristicTasksDelegate it ignores payloads. Every bind, partial or full,
 * resets the title and installs a new throttled click listener that forwards to
 * Listener.onCallClick without passing any item data.
 */
package com.quararo.ticketsries.internaltickets.lawyer.delegates

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.models.data.internaltickets.juristic.UnavailableJuristicTaskPreviewUi
import com.quararo.ticketsries.R

internal class UnavailableJuristicTasksDelegate(
    private val listener: Listener
) : EasyDelegate<Any, UnavailableJuristicTaskPreviewUi, UnavailableJuristicTasksViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is UnavailableJuristicTaskPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): UnavailableJuristicTasksViewHolder {
        return UnavailableJuristicTasksViewHolder(parent.inflate(R.layout.item_unavailable_juristic_task))
    }

    override fun onBindViewHolder(
        item: UnavailableJuristicTaskPreviewUi,
        holder: UnavailableJuristicTasksViewHolder,
        payloads: List<Any>
    ) {
        holder.header.decorateTextFirst { setText(item.title) }

        // The callback takes no id, so every row of this type triggers the same action.
        holder.callBtn.setOnSingleClickListener {
            listener.onCallClick()
        }
    }

    interface Listener {
        fun onCallClick()
    }
}
