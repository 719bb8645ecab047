/*
 * Draws estate mini previews in the slider for list items that are RiesEstateMiniPreviewUi. The
 * card view is looked up once per holder. A full bind sets data, the item click and the select
 * action. A partial bind carrying the select payload re-runs only the select step. Unlike the
 * sibling delegates, the listener here is required, so select clicks always reach it.
 */
package com.veltario.objectsuiries.slider.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.slider.EstateSliderCardListener
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.objectsuiries.R
import com.veltario.objectsuiries.card.SliderCardObjectViewRies
import com.veltario.objectsuiries.slider.RiesEstateMiniPreviewUi

class MiniEstateDelegate(
    private val listener: EstateSliderCardListener
) : EasyDelegate<EstateObjectMiniPreview, RiesEstateMiniPreviewUi, MiniEstateDelegate.ViewHolder>() {

    override fun isForViewType(item: EstateObjectMiniPreview) = item is RiesEstateMiniPreviewUi

    /**
     * Passing the parent without attaching lets the inflated root get layout params from the
     * RecyclerView, which adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_estate_mini, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: RiesEstateMiniPreviewUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind: data, item click and select action are all set.
        if (payloads.isEmpty()) {
            bindDefault(item, holder)
            bindSelected(item, holder)
            return
        }
        // Payload lists that lack this string leave the holder as it was.
        if (payloads.contains("SELECT_PAYLOAD")) {
            bindSelected(item, holder)
        }
    }

    private fun bindDefault(item: RiesEstateMiniPreviewUi, holder: ViewHolder) {
        holder.cardView.setData(item)
        holder.itemView.setOnClickListener {
            // The listener takes a class; a preview without one opens nothing.
            item.estateClass?.let { listener.onEstateClick(item.id, it) }
        }
    }

    private fun bindSelected(item: RiesEstateMiniPreviewUi, holder: ViewHolder) {
        // The lambda keeps the isSelected value seen at this bind, so the listener receives the
        // state from before the tap.
        holder.cardView.changeAction(item.isSelected)
        holder.cardView.setOnActionClickListener {
            listener.onSelectClick(
                item.id,
                ObjectType.Estate(),
                item.isSelected
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: SliderCardObjectViewRies = view.findViewById(R.id.objectsSliderViewCard)
    }

    companion object
}
