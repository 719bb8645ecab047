/*
 * Binds cottage village previews to the shared object card and reports card taps and
 * selection-button taps through an optional listener. The adapter's diff sends "SELECTED_PAYLOAD"
 * when only the selection flag changed, and this delegate answers it by updating just the action
 * button.
 */
package com.mirarel.features.estatelist.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.objectsuiries.card.CardObjectViewRies
import com.veltario.objectsuiries.cottagevillage.CottageVillagePreviewUi
import com.mirarel.R

class CottageVillageDelegate(
    private val listener: Listener? = null
) : EasyDelegate<Any, CottageVillagePreviewUi, CottageVillageDelegate.CottageVillageViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is CottageVillagePreviewUi

    override fun onCreateViewHolder(parent: ViewGroup) =
        CottageVillageViewHolder(parent.inflate(R.layout.item_card_object))

    override fun onBindViewHolder(
        item: CottageVillagePreviewUi,
        holder: CottageVillageViewHolder,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind; a non-empty list without "SELECTED_PAYLOAD"
        // leaves the card as it was.
        if (payloads.isEmpty()) {
            bindDefault(item, holder)
        } else if (payloads.contains("SELECTED_PAYLOAD")) {
            bindSelected(item, holder)
        }
    }

    private fun bindDefault(
        item: CottageVillagePreviewUi,
        holder: CottageVillageViewHolder
    ) {
        holder.cardView.run {
            setData(item)
            setOnCardClickListener {
                listener?.onCottageVillageClick(item.id)
            }
            setOnActionFirstClickListener {
                listener?.onCottageSelect(item.id, item.isSelectObject)
            }
        }
    }

    /**
     * The listener is set again because the lambda captures item; keeping the one from bindDefault
     * would report the previous isSelectObject value.
     */
    private fun bindSelected(
        item: CottageVillagePreviewUi,
        holder: CottageVillageViewHolder
    ) {
        holder.cardView.changeAction(item.isSelectObject)
        holder.cardView.setOnActionFirstClickListener {
            listener?.onCottageSelect(item.id, item.isSelectObject)
        }
    }

    class CottageVillageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardObjectViewRies = view.findViewById(R.id.objectView)
    }

    /**
     * onCottageSelect receives the selection flag as it was at bind time, not the toggled value.
     */
    interface Listener {
        fun onCottageVillageClick(id: Long)
        fun onCottageSelect(id: Long, isSelect: Boolean)
    }

    companion object
}
