/*
 * Renders mortgage ticket previews in a RecyclerView list as ticket cards and reports taps to a
 * TicketPreviewListener. isForViewType selects this delegate for MortgageTicketPreviewUi items,
 * and onCreateViewHolder builds the styled card. onBindViewHolder fills the card with client name,
 * description and a status tag, then attaches a click listener that ignores repeat taps. Each
 * accepted tap sends an analytics event before passing the ticket's ids and resolved status text
 * to the listener.
 */
package com.quararo.ticketsries.list.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ticket.MortgageTicketPreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.uikit.cards.ticket.CardTicketRightItem
import com.veltario.uikit.cards.ticket.CardTicketView
import com.veltario.uikit.cards.ticket.TicketStatusTag
import com.talmetec.AnalyticsInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.TicketAnalyticEvent

class MortgageTicketDelegate(
    val listener: TicketPreviewListener
) : EasyDelegate<Any, MortgageTicketPreviewUi, MortgageTicketViewHolder>() {
    override fun isForViewType(item: Any): Boolean = item is MortgageTicketPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): MortgageTicketViewHolder {
        val cardTicket = CardTicketView.make(parent.context, R.style.CardTicketStyle)
        return MortgageTicketViewHolder(cardTicket)
    }

    override fun onBindViewHolder(
        item: MortgageTicketPreviewUi,
        holder: MortgageTicketViewHolder,
        payloads: List<Any>
    ) {

        val cardTicket = holder.cardTicket

        cardTicket.setTitle(item.clientName)
        cardTicket.setTicketInfo(item.description)
        // Maps every InternalTaskStatus to a tag style and keeps the status's own string resource
        // as the label. The when is used as an expression with no else branch, so adding an enum
        // constant breaks compilation until it gets a branch here.
        cardTicket.setTags(
            when (item.status) {
                InternalTaskStatus.PLANING,
                InternalTaskStatus.IN_QUEUE ->
                    TicketStatusTag.Other(item.status.res)

                InternalTaskStatus.IN_WORK ->
                    TicketStatusTag.Info(item.status.res)

                InternalTaskStatus.STOPPED,
                InternalTaskStatus.COMPLETED_PARTLY ->
                    TicketStatusTag.Warning(item.status.res)

                InternalTaskStatus.COMPLETED ->
                    TicketStatusTag.Success(item.status.res)

                InternalTaskStatus.FAILED,
                InternalTaskStatus.CANCEL ->
                    TicketStatusTag.Error(item.status.res)
            }
        )

        cardTicket.setItemRight(CardTicketRightItem.Chevron)

        // A new listener object is created on each bind, so the stored click time belongs to that
        // bind and starts at zero again when the holder is rebound.
        cardTicket.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                //Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - this.mLastClickTime < 2000) {
                    return
                }
                // For example, a first tap at 10000 ms stores 10000. A tap at 11500 gives 1500,
                // which is below 2000, so it is ignored; a tap at 12000 passes.
                this.mLastClickTime = SystemClock.elapsedRealtime()

                /**
                 *  Отправка события аналитики
                 */
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)

                // The status is sent as text resolved from the card's resources rather than as the
                // enum value.
                listener.onMortgageTicketClick(
                    id = item.id,
                    internalTaskTypeId = item.internalTaskTypeId,
                    internalTicketId = item.internalTicketId,
                    parentTicketId = item.parentTicketId,
                    status = cardTicket.resources.getString(item.status.res)
                )
            }
        })
    }
}
