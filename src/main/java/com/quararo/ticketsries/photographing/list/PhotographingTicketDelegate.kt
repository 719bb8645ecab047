/*
 * Adapter delegate that claims PhotographingTicketPreviewUi items, inflates their row into a
 * PhotographingTicketViewHolder and binds the client name, address and optional time. Taps are
 * passed to the Listener with the ticket id, so the host screen decides what happens next.
 */
package com.quararo.ticketsries.photographing.list

import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.photographing.PhotographingTicketPreviewUi

class PhotographingTicketDelegate(private val listener: Listener) :
    EasyDelegate<Any, PhotographingTicketPreviewUi, PhotographingTicketViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is PhotographingTicketPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): PhotographingTicketViewHolder {
        return PhotographingTicketViewHolder(
            parent.inflate(R.layout.item_photographing_ticket)
        )
    }

    override fun onBindViewHolder(
        item: PhotographingTicketPreviewUi,
        holder: PhotographingTicketViewHolder,
        payloads: List<Any>
    ) {
        with(holder) {
            // The click listener is set again on every bind so a recycled holder reports its
            // current item's id, not an earlier one.
            view.setOnClickListener {
                listener.onTicketClick(item.id)
            }

            infoView.apply {
                val clientFio = item.clientFio
                // A null, empty or whitespace-only name falls back to the shared not-specified
                // text.
                if (clientFio.isNullOrBlank()) {
                    decorateTextFirst { setText(R.string.shared_client_not_specified) }
                } else {
                    decorateTextFirst { setText(clientFio) }
                }
                decorateTextSecond { setText(item.address) }
            }

            val time = item.time
            // A null time hides the time label; the holder also turns the cell divider off.
            if (time != null) {
                showTimeView(time)
            } else {
                hideTimeView()
            }
        }
    }

    interface Listener {
        fun onTicketClick(id: Long)
    }
}
