/*
 * Draws new-complex mini previews in the slider for list items that are
 * RiesNewComplexMiniPreviewUi. The holder keeps the card found in item_new_complex_mini. A full
 * bind sets the card data and item click, then the select action. Later updates that carry the
 * select payload refresh only that action. Clicks go to a nullable listener and are dropped when
 * it is null.
 */
package com.veltario.objectsuiries.slider.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.slider.NewComplexSliderCardListener
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.objectsuiries.R
import com.veltario.objectsuiries.card.SliderCardObjectViewRies
import com.veltario.objectsuiries.slider.RiesNewComplexMiniPreviewUi

class MiniNewComplexDelegate(
    private val listener: NewComplexSliderCardListener?
) : EasyDelegate<EstateObjectMiniPreview, RiesNewComplexMiniPreviewUi, MiniNewComplexDelegate.ViewHolder>() {

    override fun isForViewType(item: EstateObjectMiniPreview) = item is RiesNewComplexMiniPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        view = parent.inflate(R.layout.item_new_complex_mini)
    )

    override fun onBindViewHolder(
        item: RiesNewComplexMiniPreviewUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // A full bind must run both steps, since a recycled holder still carries the previous
        // item's data and listeners.
        if (payloads.isEmpty()) {
            bindDefault(item, holder)
            bindSelected(item, holder)
            return
        }

        // Only the select state is refreshed here, so the card data stays as it was.
        if (payloads.contains("SELECT_PAYLOAD")) {
            bindSelected(item, holder)
        }
    }

    private fun bindDefault(item: RiesNewComplexMiniPreviewUi, holder: ViewHolder) {
        holder.newComplexCard.setData(item)
        holder.itemView.setOnClickListener {
            listener?.onNewComplexClick(item.id)
        }
    }

    private fun bindSelected(item: RiesNewComplexMiniPreviewUi, holder: ViewHolder) {
        // The selection is reported as ObjectType.NewComplexes, with the captured isSelected from
        // this bind.
        holder.newComplexCard.changeAction(item.isSelected)
        holder.newComplexCard.setOnActionClickListener {
            listener?.onSelectClick(
                item.id,
                ObjectType.NewComplexes(),
                item.isSelected
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newComplexCard: SliderCardObjectViewRies = view.findViewById(R.id.newComplexSliderView)
    }

    companion object
}
