/*
 * Builds and binds list rows for TicketDemandPreviewUi items within the EasyDelegate list setup,
 * and isForViewType decides which items reach this delegate. onCreateViewHolder makes one
 * CellViewV2 per holder with the two-text chevron style and allows up to three lines of second
 * text. onBindViewHolder fills both texts from the item and reports taps to Listener with the
 * item's ticket id.
 */
package com.quararo.ticketsries.demands

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ticket.demands.TicketDemandPreviewUi
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R

/**
 * Делегат.
 */
class TicketDemandDelegate(val listener: Listener) : EasyDelegate<Any, TicketDemandPreviewUi, TicketDemandViewHolder>() {
    /**
     * Интерфейс-слушатель.
     */
    interface Listener {
        fun onItemClick(id: Long)
    }

    /**
     * Method to create [TicketDemandViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup): TicketDemandViewHolder {
        val cellView = CellViewV2.make(parent.context, R.style.CellV2TwoTextUnits_TinySubhead_RightChevron) {
            decorateTextSecond {
                setMaxLines(3)
            }
        }
        return TicketDemandViewHolder(cellView)
    }

    /**
     * Method to bind view holder with [item] and [payloads].
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(item: TicketDemandPreviewUi, holder: TicketDemandViewHolder, payloads: List<Any>) {
        val context = holder.view.context

        holder.view.decorateTextFirst {
            // Subscribed demands show the subscribe label next to the creation text through the
            // address template; all other demands show the creation text alone.
            setText(if (item.isSubscribe) {
                context.getString(
                    R.string.shared_object_address, item.createdAt, context.getString(R.string.estate_subscribe),
                )
            } else {
                item.createdAt
            })
        }

        holder.view.decorateTextSecond {
            setText(item.filter)
        }

        // A new listener is attached on every bind, so the click-time memory starts at zero for
        // each bound item. A tap within 2000 ms of the last handled tap is ignored.
        holder.view.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return
                }

                lastClickTime = SystemClock.elapsedRealtime()
                listener.onItemClick(item.ticketId)
            }
        })
    }

    /**
     * Method to check if item is for view type.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is TicketDemandPreviewUi
    }
}
