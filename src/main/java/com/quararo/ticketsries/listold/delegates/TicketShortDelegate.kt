/*
 * Shows short ticket previews as CardTicketView cards, for TicketPreviewUi items with isShort set.
 * Each bind fills the title and the short title, and passes the address only when objectId is set.
 * It then picks one of two interaction modes: a radio control that reports only user-made changes,
 * or a chevron with a debounced click listener. Both modes send the id and objectId to
 * TicketPreviewListener. Status and interregional tags and the favorite marker complete the card.
 */
package com.quararo.ticketsries.listold.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.numbers.isNotNullOrZero
import com.veltario.uikit.cards.ticket.CardTicketRightItem
import com.veltario.uikit.cards.ticket.CardTicketView
import com.veltario.uikit.cards.ticket.TicketStatusTag
import com.veltario.uikit.cards.ticket.setControlCheckedListener
import com.veltario.uikit.cards.ticket.setControlState
import com.veltario.uikit.controls.ControlState
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.data.ticket.getShortTitle

internal class TicketShortDelegate(
        private val listener: TicketPreviewListener
) :
        EasyDelegate<Any, TicketPreviewUi, TicketShortDelegate.TicketsListHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is TicketPreviewUi && item.isShort
    }

    override fun onCreateViewHolder(parent: ViewGroup): TicketsListHolder {
        return TicketsListHolder(
                CardTicketView.make(parent.context, R.style.CardTicketStyle)
        )
    }

    override fun onBindViewHolder(
            item: TicketPreviewUi,
            holder: TicketsListHolder,
            payloads: List<Any>
    ) {
        with(holder.view) {
            setTitle(item.clientName)
            setTicketInfo(item.getShortTitle(context))
            // takeIf gives null when objectId is null or zero, so tickets without an object show
            // no address.
            setObjectInfo(item.address.takeIf { item.objectId.isNotNullOrZero() })
            setItemRight(
                    if (item.isRadioStyle) CardTicketRightItem.Radio
                    else CardTicketRightItem.Chevron
            )
            // The right-side item and the way clicks are handled both follow isRadioStyle.
            if (item.isRadioStyle) {
                setControlState(ControlState.toControlState(item.isSelected))
                // Only changes flagged as made by the user reach the listener. Checked-state
                // changes reported as not from the user are not treated as clicks.
                setControlCheckedListener { _, isUser ->
                    if (isUser) {
                        listener.onTicketClick(item.id, item.objectId)
                    }
                }
            } else {
                // Clicks repeated within 2 seconds are ignored
                setOnClickListener(object : View.OnClickListener {
                    // This works the same as the mortgage row: the timestamp is per bind and is
                    // updated only when a click passes.
                    private var mLastClickTime: Long = 0
                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                        listener.onTicketClick(item.id, item.objectId)
                    }
                })
            }

            // listOfNotNull drops a missing statusTag, and it drops the interregional tag unless
            // isInterregional is true. For example, a null status on an interregional ticket
            // leaves one tag.
            setTags(listOfNotNull(
                    item.statusTag,
                    TicketStatusTag.Other(R.string.shared_interregional_short_without_point)
                            .takeIf { item.isInterregional }
            ))

            setFavoriteVisibility(item.isFavorite)
        }
    }

    /**
     * This holder is nested so it can be typed to CardTicketView, apart from the top-level holder
     * for CellViewV2 rows.
     */
    class TicketsListHolder(val view: CardTicketView) : RecyclerView.ViewHolder(view)
}
