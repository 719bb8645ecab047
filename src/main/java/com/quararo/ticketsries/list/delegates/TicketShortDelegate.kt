/*
 * Draws short ticket previews as ticket cards in a list that may hold other item types.
 * isForViewType picks only previews flagged as short, and onBindViewHolder fills the card's text,
 * tags and favourite mark. A ticket is chosen either by a radio control or by a plain tap,
 * depending on isRadioStyle. Both paths report a ShortTicket with the id and client name to the
 * TicketPreviewListener.
 */
package com.quararo.ticketsries.list.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.numbers.isNotNullOrZero
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.TicketPreviewUi
import com.veltario.uikit.cards.ticket.CardTicketView
import com.veltario.uikit.cards.ticket.TicketStatusTag
import com.veltario.uikit.cards.ticket.setControlCheckedListener
import com.veltario.uikit.cards.ticket.setControlState
import com.veltario.uikit.controls.ControlState
import com.quararo.ticketsries.R

class TicketShortDelegate(
    private val listener: TicketPreviewListener
) : EasyDelegate<Any, TicketPreviewUi, TicketShortDelegate.TicketsListHolder>() {
    /**
     * Items of any other type, or previews that are not short, are left to other delegates.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is TicketPreviewUi && item.isShort
    }

    class TicketsListHolder(val view: CardTicketView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup): TicketsListHolder {
        return TicketsListHolder(CardTicketView.make(parent.context, R.style.CardTicketStyle))
    }

    override fun onBindViewHolder(item: TicketPreviewUi, holder: TicketsListHolder, payloads: List<Any?>) {
        holder.view.apply {
            setTitle(item.clientName)
            // The subtitle is null when it would repeat the client name already shown as the
            // title.
            setSubtitle(item.title.takeIf { item.title != item.clientName })
            setTicketInfo(item.getShortTitle(context))
            // The address goes to the object info only when objectId is neither null nor zero;
            // otherwise null is passed.
            item.address.takeIf { item.objectId.isNotNullOrZero() }.also { setObjectInfo(it) }
            setItemRight(if (item.isRadioStyle) CardTicketView.ItemRightStyle.RADIO else CardTicketView.ItemRightStyle.CHEVRON)
            if (item.isRadioStyle) {
                setControlState(ControlState.toControlState(item.isSelected))
                // Only a change to checked reports the ticket; unchecking the radio sends nothing.
                setControlCheckedListener(
                    onCheckedChangeListener = { _, isChecked ->
                        if (isChecked) {
                            listener.onTicketClick(
                                ticket = ShortTicket(id = item.id, clientName = item.clientName),
                                isShowRegionalBanner = item.isShowRegionalBanner()
                            )
                        }
                    }
                )
            } else {
                // Taps closer than 2000 ms apart are dropped. For example, after an accepted tap
                // at 10000 ms, a tap at 11500 ms is ignored (1500 < 2000) and a tap at 12100 ms
                // goes through. The timer is per listener, so a rebind starts a fresh one.
                setOnClickListener(
                    object : View.OnClickListener {
                        private var mLastClickTime: Long = 0

                        override fun onClick(view: View) {
                            val minClickInterval = 2000
                            if (SystemClock.elapsedRealtime() - mLastClickTime < minClickInterval) return

                            mLastClickTime = SystemClock.elapsedRealtime()
                            listener.onTicketClick(
                                ticket = ShortTicket(id = item.id, clientName = item.clientName),
                                isShowRegionalBanner = item.isShowRegionalBanner()
                            )
                        }
                    }
                )
            }
            // listOfNotNull drops absent entries, so the card shows zero, one or two tags: the
            // status tag and the interregional tag when isRegional.
            setTags(
                listOfNotNull(
                    item.statusTag,
                    TicketStatusTag.Other(R.string.shared_interregional_short_without_point).takeIf { item.isRegional }
                )
            )
            setFavoriteVisibility(item.isFavorite)
        }
    }
}
