/*
 * Renders OutlinedTicketPreviewUi items in one layout that has two states: a create-ticket button,
 * or a container with the ticket summary. onBindViewHolder picks the state from isShowTicketCreate
 * and calls one of two setup helpers. Each helper hides the other state's views, so a recycled
 * holder shows only the current state. Both click handlers ignore taps that come within two
 * seconds of the last accepted tap and then call the optional listener. When the listener is null,
 * a tap does nothing.
 */
package com.mirarel.featuresold.estate.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.ticketsries.data.outlined.OutlinedTicketPreviewUi
import com.mirarel.R

/**
 * The listener may be null; each callback site uses a safe call.
 */
class TicketDelineationDelegate(
    private val listener: TicketDelineationListener?
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is OutlinedTicketPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_ticket_delineation_old)
        return TicketDelineationViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TicketDelineationViewHolder).run {
            val outlined = items[position] as OutlinedTicketPreviewUi

            // The button's visibility is set from the flag first, and the chosen helper then sets
            // both areas explicitly.
            outlineTicket.setGone(!outlined.isShowTicketCreate)
            if (outlined.isShowTicketCreate) setupOutlineTicket(this)
            else setupTicketContainer(outlined, this)
        }
    }

    /**
     * Sets the cell's left text margin and right item margin to spacing_empty; both cells in the
     * container use this.
     */
    private fun removeTextsMargin(cell: CellViewV2) {
        cell.setTextsLeftMargin(R.dimen.spacing_empty)
        cell.setItemsRightMargin(R.dimen.spacing_empty)
    }

    private fun setupOutlineTicket(holder: TicketDelineationViewHolder): ButtonView {
        with(holder) {
            ticketContainer.setGone()
            outlineTicket.run {
                setVisible()
                // Each bind installs a new listener object with its own mLastClickTime starting at
                // 0, so the throttle starts fresh after every rebind.
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime = 0L

                    override fun onClick(v: View) {
                        // ignore repeated taps within two seconds
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                        // For example, a tap at 10,000 ms is accepted and stored. A tap at 11,500
                        // ms gives a difference of 1,500, which is under 2,000, so it is ignored.
                        // A tap at 12,100 ms passes.
                        mLastClickTime = SystemClock.elapsedRealtime()

                        listener?.onCreateOutlinedTicketClick()
                    }
                })
            }
            // onBindViewHolder does not use the returned button.
            return outlineTicket
        }
    }

    private fun setupTicketContainer(
        outlined: OutlinedTicketPreviewUi,
        holder: TicketDelineationViewHolder
    ): CellViewV2 {
        with(holder) {
            outlineTicket.setGone()
            ticketContainer.setVisible()
            ticket.run {
                removeTextsMargin(ticket)
                // The second text line is tickets_preview_status filled with the ticket id as a
                // string and the status. The creation date goes in the right meta slot.
                decorateTextFirst { setText(outlined.specialistName) }
                decorateTextSecond {
                    setText(
                        resources.getString(
                            R.string.tickets_preview_status,
                            outlined.id.toString(),
                            outlined.status
                        )
                    )
                }
                setItemRightFirst(
                    CellV2Item.Meta(outlined.dateCreated)
                )
                setDividerEnabled(false)
            }
            internalTickets.run {
                removeTextsMargin(internalTickets)
                // Uses the same two-second throttle as the create button, but calls
                // onInternalTicketClick.
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime = 0L

                    override fun onClick(v: View) {
                        // ignore repeated taps within two seconds
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                        mLastClickTime = SystemClock.elapsedRealtime()

                        listener?.onInternalTicketClick()
                    }
                })
                // The cell is hidden after its listener is set, so every bind of this state leaves
                // it gone.
                setGone()
            }
            return internalTickets
        }
    }

    /**
     * Holds both state areas of the layout, looked up once per holder.
     */
    class TicketDelineationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val outlineTicket: ButtonView = itemView.findViewById(R.id.outlineTicket)
        val ticketContainer: LinearLayout = itemView.findViewById(R.id.ticketContainer)
        val ticket: CellViewV2 = itemView.findViewById(R.id.ticket)
        val internalTickets: CellViewV2 = itemView.findViewById(R.id.internalTickets)
    }

    /**
     * Receives the two tap events; a call happens only when the two-second throttle lets the tap
     * through.
     */
    interface TicketDelineationListener {
        fun onCreateOutlinedTicketClick()
        fun onInternalTicketClick()
    }
}
