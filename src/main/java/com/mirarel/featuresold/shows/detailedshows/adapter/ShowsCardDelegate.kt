/*
 * Binds ShowItemPreviewUi items to CardShowingView cards and forwards the card's clicks, long
 * clicks and selection control to a Listener. A normal bind fills the image, texts, state, tag and
 * all handlers. A bind carrying SELECTED_PAYLOAD, sent by ShowsCardAdapter's diff, refreshes only
 * the selection control. The handlers capture the bound item, so each full bind replaces them with
 * ones for the current item.
 */
package com.mirarel.featuresold.shows.detailedshows.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.numbers.isNotNullOrZero
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.veltario.uikit.cards.showing.CardShowingState
import com.veltario.uikit.cards.showing.CardShowingView
import com.veltario.uikit.cards.showing.setControlCheckedListener
import com.veltario.uikit.controls.ControlState
import com.mirarel.R
import java.util.Date

class ShowsCardDelegate(
    val listener: Listener
) : EasyDelegate<Any, ShowItemPreviewUi, ShowsCardViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is ShowItemPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ShowsCardViewHolder {
        val view = CardShowingView.make(parent.context, R.style.CardShowing)
        return ShowsCardViewHolder(view)
    }

    override fun onBindViewHolder(
        item: ShowItemPreviewUi,
        holder: ShowsCardViewHolder,
        payloads: List<Any>
    ) {
        when {
            // Only the selection payload takes the short path. An empty payload list or any other
            // payload leads to a full bind.
            payloads.contains(SELECTED_PAYLOAD) -> bindSelected(item, holder)
            else -> bindDefault(item, holder)
        }
    }

    private fun bindDefault(
        item: ShowItemPreviewUi,
        holder: ShowsCardViewHolder
    ) {
        holder.card.apply {
            // Cleared up front so that a recycled card starts without a tag or overlay from an
            // earlier item.
            hideAdditionalTagAndOverlay()
            setObjectImage(
                urlPicture = item.objectPhotoUrl, isCompanyObject = !item.isOtherAgency
            )
            setTitle(item.title)
            setText(item.description)
            setState(item.stateOld)
            bindSelected(item, holder)

            // The inactive state needs both the flag and a non-null, non-zero status resource.
            // Otherwise the tag rules apply, and ready-for-deposit wins over my-object.
            if (item.hasInactiveStatus && item.objectStatusRes.isNotNullOrZero()) {
                // The let repeats the null check so the resource can be passed on as non-null.
                item.objectStatusRes?.let { setInactiveState(it) }
            } else {
                when {
                    item.isReadyForDeposit -> setAdditionalTagByStyle(R.style.Tag_ReadyForDeposit)
                    item.isMyObject -> setAdditionalTagByStyle(R.style.Tag_MyObject)
                    else -> hideAdditionalTagAndOverlay()
                }
            }

            // Ignores repeated clicks that come within the delay
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                private val delay: Long = 2000

                override fun onClick(view: View) {
                    // Example: a click at 10,000 ms is handled and stored. A second click at
                    // 11,500 ms is dropped because 1,500 < 2,000, while one at 12,100 ms goes
                    // through. Each rebind creates a new listener, so the timer starts again.
                    if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    listener.onCardClick(item.showId, item.id)
                }
            })

            setOnShowDateBlockClickListener {
                listener.onDateClick(
                    eventId = item.id, ticketId = item.ticketId, showDate = item.showDate
                )
            }

            setOnCloseButtonClickListener {
                listener.onFinishShowClick(item.id, isCancel = true)
            }
            setOnDoneButtonClickListener {
                listener.onFinishShowClick(item.id, isCancel = false)
            }
            // Only checking the control reports to the listener; unchecking calls nothing.
            setControlCheckedListener { _, isChecked ->
                if (isChecked) listener.onSelectShowClick(eventInfoId = item.eventInfoId)
            }
            setOnLongClickListener {
                listener.onItemLongClick(
                    hasActiveShows = item.state is CardShowingState.Active
                )
                // Returning true marks the long click as consumed.
                true
            }
        }
    }

    /**
     * Touches only the selection control, so both payload binds and full binds can use it.
     */
    private fun bindSelected(
        item: ShowItemPreviewUi,
        holder: ShowsCardViewHolder
    ) {
        holder.card.setControlState(
            state = ControlState.toControlState(item.isSelected),
        )
    }

    /**
     * Every callback receives ids and values taken from the item bound at the time the handler was
     * set.
     */
    interface Listener {

        fun onCardClick(showId: Long, eventId: Long)

        fun onFinishShowClick(showId: Long, isCancel: Boolean)

        fun onDateClick(eventId: Long, ticketId: Long, showDate: Date?)

        fun onSelectShowClick(eventInfoId: Long)

        fun onItemLongClick(hasActiveShows: Boolean)
    }

    companion object {
        /**
         * Matched by value through contains, so it must equal what ShowsCardAdapter returns from
         * getChangePayload.
         */
        const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
    }
}
