/*
 * Shows a full mortgage ticket preview as a three-line list cell. It handles only
 * MortgageTicketPreviewUi items whose isShort is false. The row is created once as a CellViewV2
 * with a selectable background. Each bind fills in the client name, the title and the stage, adds
 * a right chevron and sets a new debounced click listener that passes the ticket id to
 * TicketPreviewListener.
 */
package com.quararo.ticketsries.listold.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.MortgageTicketPreviewUi
import com.quararo.ticketsries.data.ticket.getTitle

internal class MortgageTicketDelegate(
    private val listener: TicketPreviewListener
) :
    EasyDelegate<Any, MortgageTicketPreviewUi, TicketsListHolder>() {

    /**
     * Items with isShort set are rejected, so this delegate binds only the full-size layout.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is MortgageTicketPreviewUi && !item.isShort
    }

    override fun onCreateViewHolder(parent: ViewGroup): TicketsListHolder {
        val v = CellViewV2.make(parent.context, R.style.CellV2ThreeTextUnits_HeadlineBodyBody) {
            setBackgroundResource(R.drawable.selectable_row_background)
        }
        return TicketsListHolder(v)
    }

    override fun onBindViewHolder(
        item: MortgageTicketPreviewUi,
        holder: TicketsListHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {

            decorateTextFirst {
                setText(item.clientName)
            }

            decorateTextSecond {
                setText(item.getTitle(context))
            }

            decorateTextThird {
                setText(item.stage)
            }

            setItemRightSecond(
                CellV2Item.IconRes(
                    R.drawable.ic_chevron_right,
                    ColorDesc.iconNormal
                )
            )

            // Clicks repeated within 2 seconds are ignored
            setOnClickListener(object : View.OnClickListener {
                // Each bind creates a new listener, so this timestamp restarts at 0 after
                // rebinding. With 0, the first click passes, because elapsedRealtime counts
                // milliseconds since boot.
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    // For example, a click at 10000 ms passes. A second click at 11500 gives 1500
                    // < 2000 and is dropped. A third at 12100 gives 2100 and passes.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    // The time is stored only for clicks that pass, so dropped clicks do not
                    // extend the window.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onTicketClick(item.id)
                }
            })
        }
    }
}
