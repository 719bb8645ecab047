/*
 * Renders NewHouseFlatPreviewUi items on the same item_card_object card, following the
 * EasyDelegate contract. A bind with no payloads sets the data plus the card-click and select
 * callbacks. A bind carrying SELECTED_PAYLOAD refreshes only the select action. Both select paths
 * send the Listener the flat id, its newHouseId made a non-null Long by orZero, and the current
 * selection flag.
 */
package com.mirarel.features.estatelist.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.numbers.orZero
import com.veltario.objectsuiries.card.CardObjectViewRies
import com.veltario.objectsuiries.newhouseflat.NewHouseFlatPreviewUi
import com.mirarel.R

class NewHouseFlatDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, NewHouseFlatPreviewUi, NewHouseFlatDelegate.NewHouseFlatViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is NewHouseFlatPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): NewHouseFlatViewHolder {
        return NewHouseFlatViewHolder(parent.inflate(R.layout.item_card_object))
    }

    override fun onBindViewHolder(
        item: NewHouseFlatPreviewUi,
        holder: NewHouseFlatViewHolder,
        payloads: List<Any>
    ) {
        // A non-empty payload list that lacks SELECTED_PAYLOAD matches neither branch, so the
        // holder is left as it was.
        when {
            payloads.isEmpty() -> {
                bindDefault(item, holder)
            }
            payloads.contains(SELECTED_PAYLOAD) -> {
                bindSelected(item, holder)
            }
        }
    }

    private fun bindDefault(item: NewHouseFlatPreviewUi, holder: NewHouseFlatViewHolder) {
        holder.cardView.apply {
            setData(item)
            setOnCardClickListener {
                listener?.onNewHouseFlatClick(item.id)
            }
            setOnActionFirstClickListener {
                listener?.onNewHouseFlatSelect(item.id, item.newHouseId.orZero(), item.isSelectObject)
            }
        }
    }

    /**
     * Rebinds the select callback so it captures the new item. Otherwise a click would report the
     * isSelectObject captured at the earlier bind.
     */
    private fun bindSelected(item: NewHouseFlatPreviewUi, holder: NewHouseFlatViewHolder) {
        holder.cardView.apply {
            changeAction(item.isSelectObject)
            setOnActionFirstClickListener {
                listener?.onNewHouseFlatSelect(
                    item.id,
                    item.newHouseId.orZero(),
                    item.isSelectObject
                )
            }
        }
    }

    class NewHouseFlatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The card is looked up once when the holder is created, and every later bind reuses that
         * reference.
         */
        val cardView: CardObjectViewRies = view.findViewById(R.id.objectView)
    }

    /**
     * Both callbacks are abstract, so implementers must provide each one. With a null listener,
     * every click does nothing.
     */
    interface Listener {
        fun onNewHouseFlatClick(objectId: Long)
        fun onNewHouseFlatSelect(estateId: Long, gpId: Long, isSelect: Boolean)
    }

    /**
     * Holds the same string as NewComplexDelegate.SELECTED_PAYLOAD, so one notification payload
     * triggers a selection-only rebind in either delegate.
     */
    companion object {
        const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
    }

}
