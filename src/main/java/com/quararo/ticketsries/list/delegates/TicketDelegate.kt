/*
 * Binds general ticket previews to ticket cards in a RecyclerView list and reports a selection to
 * a TicketPreviewListener as a ShortTicket plus a regional-banner flag. isRadioStyle chooses
 * between two modes. In radio mode, the control's checked state comes from the item, and the
 * listener fires only when the control becomes checked. In chevron mode, a click listener ignores
 * repeat taps within 2000 ms. Tags are built from the item's status tag plus optional flag tags.
 */
package com.quararo.ticketsries.list.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.TicketPreviewUi
import com.veltario.uikit.cards.ticket.CardTicketRightItem
import com.veltario.uikit.cards.ticket.CardTicketView
import com.veltario.uikit.cards.ticket.setControlCheckedListener
import com.veltario.uikit.cards.ticket.setControlState
import com.veltario.uikit.cards.ticket.TicketStatusTag
import com.veltario.uikit.controls.ControlState
import com.quararo.ticketsries.R

class TicketDelegate(
    private val listener: TicketPreviewListener
) : EasyDelegate<Any, TicketPreviewUi, TicketDelegate.TicketsListHolder>() {
    override fun isForViewType(item: Any): Boolean = item is TicketPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): TicketsListHolder {
        val cardTicket = CardTicketView.make(parent.context, R.style.CardTicketStyle)
        return TicketsListHolder(cardTicket)
    }

    override fun onBindViewHolder(
        item: TicketPreviewUi,
        holder: TicketsListHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {

            setTitle(item.title)

            // A subtitle equal to the title is dropped, so the same text is not shown twice; for
            // example, title "A" and subtitle "A" give a null subtitle.
            val subtitle = item.subtitle?.takeIf { item.subtitle != item.title }
            setSubtitle(subtitle)
            setTicketInfo(item.getTicketInfo(context))
            setObjectInfo(item.address)

            setItemRight(if (item.isRadioStyle)
                CardTicketRightItem.Radio
            else
                CardTicketRightItem.Chevron)

            if (item.isRadioStyle) {
                setControlState(ControlState.toControlState(item.isSelected))

                setControlCheckedListener { _, isChecked ->
                    if (isChecked) {
                        listener.onTicketClick(
                            ticket = ShortTicket(
                                id = item.id,
                                fio = item.title,
                                realtorId = item.realtorId
                            ),
                            isShowRegionalBanner = item.isShowRegionalBanner()
                        )
                    }
                }
            } else {
                // This uses a per-bind 2000 ms threshold; for example, taps at 5000 ms and 6200 ms
                // report only once.
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0

                    override fun onClick(view: View) {
                        //Preventing multiple clicks, using threshold of 2 seconds
                        if (SystemClock.elapsedRealtime() - this.mLastClickTime < 2000) {
                            return
                        }
                        this.mLastClickTime = SystemClock.elapsedRealtime()

                        listener.onTicketClick(
                            ShortTicket(
                                id = item.id,
                                fio = item.title,
                                realtorId = item.realtorId
                            ),
                            isShowRegionalBanner = item.isShowRegionalBanner()
                        )
                    }
                })
            }

            // listOfNotNull keeps the status tag when it is non-null, then adds only the tags
            // whose flags are true, in this fixed order. For example, with isRegional and
            // isShowsExist true and the other flags false, the result is status, interregional,
            // simple show.
            setTags(
                listOfNotNull(
                    item.statusTag,
                    TicketStatusTag.Other(
                        R.string.shared_from_company,
                        R.drawable.ic_veltario_small
                    )
                        .takeIf { item.isSourceCompany },
                    TicketStatusTag.Other(R.string.shared_interregional_short_without_point)
                        .takeIf { item.isRegional },
                    TicketStatusTag.Other(R.string.ticket_stage_selection)
                        .takeIf { item.isSelectionsExist },
                    TicketStatusTag.Other(R.string.shared_simple_show)
                        .takeIf { item.isShowsExist }
                )
            )

            setFavoriteVisibility(item.isFavorite)
        }
    }

    /**
     * This nested holder exposes the card view that onBindViewHolder configures.
     */
    class TicketsListHolder(
        val view: CardTicketView
    ) : RecyclerView.ViewHolder(view)
}
