/*
 * Shows mortgage ticket previews as CardTicketView cards in a list built from EasyDelegate.
 * isForViewType accepts MortgageTicketPreviewUi items, onCreateViewHolder creates one styled card
 * per holder, and onBindViewHolder fills that card and sends taps to the listener with the item's
 * id.
 */
package com.quararo.ticketsries.listold.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cards.ticket.CardTicketRightItem
import com.veltario.uikit.cards.ticket.CardTicketView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.MortgageTicketPreviewUi
import com.quararo.ticketsries.data.ticket.getInfo

class MortgageShortTicketDelegate(private val listener: TicketPreviewListener) :
    EasyDelegate<Any, MortgageTicketPreviewUi, MortgageShortTicketDelegate.TicketsListHolder>() {

    class TicketsListHolder(val view: CardTicketView) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: Any): Boolean = item is MortgageTicketPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): TicketsListHolder {
        val cardTicketView =
            CardTicketView.make(parent.context, R.style.CardTicketStyle)
        return TicketsListHolder(cardTicketView)
    }

    override fun onBindViewHolder(
        item: MortgageTicketPreviewUi,
        holder: TicketsListHolder,
        payloads: List<Any>
    ) {
        val ticketView = holder.view
        ticketView.setTitle(item.clientName)

        with(item) {
            with(ticketView) {
                // Inside the inner with, context is the card's context, so the info text is
                // resolved against the view's resources.
                val info = getInfo(context)
                setTicketInfo(info)
                setItemRight(CardTicketRightItem.Chevron)
                // A null statusTag gives an empty list, not a list holding null.
                setTags(listOfNotNull(statusTag))
            }

            // Ignores repeated taps within two seconds of the last handled one
            ticketView.setOnClickListener(object : View.OnClickListener {
                // This state belongs to this listener object, and a new listener is set on every
                // bind, so rebinding a holder restarts the two-second window.
                private var mLastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a tap at 10,000 ms after a handled tap at 9,000 ms gives 1,000,
                    // which is below 2,000, so it is dropped.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onTicketClick(id)
                }
            })
        }
    }
}
