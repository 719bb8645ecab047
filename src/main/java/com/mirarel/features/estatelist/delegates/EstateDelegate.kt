/*
 * Binds estate previews to the shared object card, forwarding tap, long-press, selection and
 * recommendations events to an optional listener. A full bind sets the data, all handlers and the
 * selection button's visibility; a "SELECTED_PAYLOAD" update only swaps the action state and
 * re-registers the selection handler.
 */
package com.mirarel.features.estatelist.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.objectsuiries.card.CardObjectViewRies
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.mirarel.R

class EstateDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, EstatePreviewUi, EstateDelegate.EstateViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is EstatePreviewUi

    override fun onBindViewHolder(
        item: EstatePreviewUi,
        holder: EstateViewHolder,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            bindDefault(item, holder)
        } else if (payloads.contains("SELECTED_PAYLOAD")) {
            bindSelected(item, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        EstateViewHolder(parent.inflate(R.layout.item_card_object))

    private fun bindDefault(
        item: EstatePreviewUi,
        holder: EstateViewHolder
    ) {
        holder.objectView.run {
            setData(item)
            setOnCardClickListener {
                listener?.onEstateClick(item.id)
            }
            // Returning true marks the long press as handled.
            setOnCardLongClickListener {
                listener?.onEstateLongClick(item.id)
                true
            }
            setOnActionFirstClickListener {
                listener?.onEstateSelect(item.id, item.isSelectObject)
            }
            setOnRecommendationsCellClickListener {
                // An estate without a ticket reports ticket id 0.
                listener?.onEstateRecommendationsClick(item.id, item.ticketId ?: 0L)
            }
            // The selection button is shown only when isShowSelection is true; bindSelected does
            // not touch it, so a visibility change needs a full rebind.
            decorateActionFirstButton {
                it.setVisible(item.isShowSelection)
            }
        }
    }

    private fun bindSelected(
        item: EstatePreviewUi,
        holder: EstateViewHolder
    ) {
        holder.objectView.apply {
            changeAction(item.isSelectObject)
            // Re-registered so the click reports the new isSelectObject instead of the value
            // captured at the last full bind.
            setOnActionFirstClickListener {
                listener?.onEstateSelect(item.id, item.isSelectObject)
            }
        }
    }

    class EstateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val objectView: CardObjectViewRies = view.findViewById(R.id.objectView)
    }

    companion object

    interface Listener {
        fun onEstateClick(objectId: Long)
        fun onEstateLongClick(objectId: Long)
        /**
         * isSelect carries the flag as bound, before any toggle.
         */
        fun onEstateSelect(estateId: Long, isSelect: Boolean)
        fun onEstateRecommendationsClick(objectId: Long, ticketId: Long)
    }
}
