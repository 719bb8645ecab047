/*
 * Binds show items to card views and routes each card action to a Listener by show id. A full bind
 * resets the card's tag, texts, state and listeners. A bind carrying the selection payload from
 * ShowsCardAdapter only updates the checked state. Listeners are recreated on every full bind, so
 * they capture the item the card currently shows.
 */
package com.mirarel.features.shows.detailedshows.adapter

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
    override fun isForViewType(item: Any) = item is ShowItemPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ShowsCardViewHolder {
        return ShowsCardViewHolder(
            CardShowingView.make(parent.context, R.style.CardShowing)
        )
    }

    override fun onBindViewHolder(
        item: ShowItemPreviewUi,
        holder: ShowsCardViewHolder,
        payloads: List<Any>
    ) {
       // Any payload list containing the marker skips the full bind, so text, image and tags stay
       // as they were last set.
       if (payloads.contains("SELECTED_PAYLOAD")) {
           bindSelected(item, holder)
       } else {
           bindDefault(item, holder)
       }
    }

    private fun bindDefault(
        item: ShowItemPreviewUi,
        holder: ShowsCardViewHolder
    ) {
        with (holder.card) {
            // Clearing first removes a tag or overlay left over from the item this recycled card
            // showed before.
            hideAdditionalTagAndOverlay()
            changeContactsButtonVisibility(item.isWithoutClient)
            setObjectImage(
                item.objectPhotoUrl,
                isCompanyObject = !item.isOtherAgency
            )
            setTitle(item.title)
            setText(item.description)
            setState(item.state)
            bindSelected(item, holder)

            when {
                // Branch order sets priority: an inactive status with a non-null, non-zero
                // resource wins over ready-for-deposit, which wins over my-object; a null or 0
                // resource falls through to the next checks.
                item.hasInactiveStatus && (item.objectStatusRes ?: 0) != 0 -> {
                    item.objectStatusRes?.let {
                        setInactiveState(it)
                    }
                }
                item.isReadyForDeposit -> {
                    setAdditionalTagByStyle(R.style.Tag_ReadyForDeposit)
                }
                item.isMyObject -> {
                    setAdditionalTagByStyle(R.style.Tag_MyObject)
                }
                else -> {
                    hideAdditionalTagAndOverlay()
                }
            }

            // Ignores repeated clicks within 2 seconds
            setOnClickListener(object : View.OnClickListener {
                // Starts at 0 and lives in this listener, which is replaced on each full bind, so
                // a rebind resets the window.
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Example: a click at 10 000 ms elapsed is handled and stored; one at 11 500
                    // ms, 1 500 ms later, is dropped; one at 12 100 ms passes.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L)
                        return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onCardClick(item.id)
                }
            })

            setOnShowDateBlockClickListener {
                listener.onDateClick(item.id, item.showDate)
            }

            setOnCloseButtonClickListener {
                listener.onFinishShowClick(item.id, item.isNewComplex, isCancel = true)
            }

            setOnDoneButtonClickListener {
                listener.onFinishShowClick(item.id, item.isNewComplex, isCancel = false)
            }

            setOnClientButtonClickListener {
                listener.onClientClick(item.id, item.ticketId)
            }

            // Only checking a card reports to the listener; unchecking it sends nothing. hasTicket
            // is derived from the done button not being hidden.
            setControlCheckedListener { _, selected ->
                if (selected) {
                    listener.onSelectShowClick(
                        item.id,
                        hasTicket = !item.hideDoneButton,
                        isOtherAgency = item.isOtherAgency
                    )
                }
            }

            setOnLongClickListener {
                listener.onItemLongClick(item.state is CardShowingState.Active)
                // Returning true consumes the long press.
                true
            }
        }
    }

    private fun bindSelected(
        item: ShowItemPreviewUi,
        holder: ShowsCardViewHolder
    ) {
        holder.card.setControlState(ControlState.toControlState(item.isSelected))
    }

    interface Listener {
        fun onCardClick(showId: Long)
        fun onFinishShowClick(showId: Long, isNewComplex: Boolean, isCancel: Boolean)
        fun onClientClick(showId: Long, ticketId: Long)
        fun onDateClick(showId: Long, showDate: Date?)
        fun onItemLongClick(hasActiveShows: Boolean)
        fun onSelectShowClick(id: Long, hasTicket: Boolean, isOtherAgency: Boolean)
    }

    companion object
}
