/*
 * Shows TicketPreviewUi items as CardTicketView cards, each as either a radio-selection row or a
 * tappable row. onBindViewHolder sets the texts, picks the right-hand item, and wires either a
 * checked-state listener or a debounced click listener. It then builds the tags from the item's
 * flags and sets the right-item listener. Row taps reach onTicketClick with the ticket id and
 * object id, and recommendation taps reach onRecommendationClick with the id.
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
import com.veltario.uikit.cards.ticket.TicketRecommendationType
import com.veltario.uikit.cards.ticket.TicketStatusTag
import com.veltario.uikit.cards.ticket.setControlCheckedListener
import com.veltario.uikit.cards.ticket.setControlState
import com.veltario.uikit.controls.ControlState
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.data.ticket.getTicketInfo

class TicketDelegate(private val listener: TicketPreviewListener) :
    EasyDelegate<Any, TicketPreviewUi, TicketDelegate.TicketsListHolder>() {

    class TicketsListHolder(val view: CardTicketView) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: Any): Boolean = item is TicketPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): TicketsListHolder {
        return TicketsListHolder(CardTicketView.make(parent.context, R.style.CardTicketStyle))
    }

    override fun onBindViewHolder(
        item: TicketPreviewUi,
        holder: TicketsListHolder,
        payloads: List<Any>
    ) {
        val ticketView = holder.view
        ticketView.setTitle(item.title)

        with(item) {
            // A subtitle equal to the title becomes null, so the same text is not shown twice.
            ticketView.setSubtitle(subtitle.takeIf { subtitle != title })
            ticketView.setTicketInfo(getTicketInfo(ticketView.context))
            // The address is passed only when objectId is neither null nor zero; otherwise null is
            // passed.
            ticketView.setObjectInfo(address.takeIf { objectId.isNotNullOrZero() })

            // Radio style overrides any recommendation. Otherwise the recommendation's buttonIcon
            // is used, falling back to the chevron when it is null.
            val rightItem = when {
                isRadioStyle -> CardTicketRightItem.Radio
                else -> recommendationType.buttonIcon ?: CardTicketRightItem.Chevron
            }

            ticketView.setItemRight(rightItem)

            when {
                isRadioStyle -> {
                    // The checked state is set from the item on every bind, because holders are
                    // reused for other items.
                    ticketView.setControlState(ControlState.toControlState(isSelected))
                    // Only a change to checked is reported; unchecking does nothing.
                    ticketView.setControlCheckedListener { _: Boolean, isChecked: Boolean ->
                        if (isChecked) {
                            listener.onTicketClick(id, objectId)
                        }
                    }
                }

                else -> {
                    // Ignores repeated taps within two seconds of the last handled one
                    ticketView.setOnClickListener(object : View.OnClickListener {
                        // A new listener is created on each bind, so this timestamp starts at zero
                        // again after every rebind.
                        private var mLastClickTime = 0L

                        override fun onClick(view: View) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                            mLastClickTime = SystemClock.elapsedRealtime()
                            listener.onTicketClick(id, objectId)
                        }
                    })
                }
            }

            // The order of entries sets the order of the tags, and entries whose condition is
            // false become null and drop out. A Risk recommendation hides the company, selection
            // and show tags and adds only the error tag. Example: a hot client with a Risk
            // recommendation and a status tag shows the hot tag, the status tag, then the risk
            // error.
            ticketView.setTags(
                listOfNotNull(
                    TicketStatusTag.Warning(R.string.shared_hot_client, R.drawable.ic_local_fire_department).takeIf { isHotClient },
                    statusTag,
                    TicketStatusTag.Other(R.string.shared_from_company, R.drawable.ic_veltario_small)
                        .takeIf { isSourceCompany && recommendationType != TicketRecommendationType.Risk },
                    TicketStatusTag.Other(R.string.shared_interregional_short_without_point).takeIf { isInterregional },
                    TicketStatusTag.Other(R.string.ticket_stage_selection).takeIf { isSelectionsExist && recommendationType != TicketRecommendationType.Risk },
                    TicketStatusTag.Other(R.string.shared_simple_show).takeIf { isShowsExist && recommendationType != TicketRecommendationType.Risk },
                    TicketStatusTag.Error(R.string.ticket_risk_of_losing_a_client).takeIf { recommendationType == TicketRecommendationType.Risk }
                )
            )
            // Only non-radio rows with a recommendation get a reporting right-item listener; other
            // rows get an empty one in place of any earlier listener.
            if (recommendationType != TicketRecommendationType.None && !isRadioStyle) {
                ticketView.setOnItemRightClickListener {
                    listener.onRecommendationClick(id)
                }
            } else {
                ticketView.setOnItemRightClickListener { }
            }

            ticketView.setFavoriteVisibility(isFavorite)
        }
    }
}
