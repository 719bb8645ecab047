/*
 * Draws cottage-village mini previews in a RecyclerView slider and claims only those list items
 * that are RiesCottageVillageMiniPreviewUi. A full bind fills the card and sets the item click,
 * then sets the select action. A partial bind with the select payload refreshes only the action.
 * Both clicks pass the item id to the optional listener, so a null listener leaves the card inert.
 */
package com.veltario.objectsuiries.slider.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.slider.CottageVillageSliderCardListener
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.objectsuiries.R
import com.veltario.objectsuiries.card.SliderCardObjectViewRies
import com.veltario.objectsuiries.slider.RiesCottageVillageMiniPreviewUi

class MiniCottageVillageDelegate(
    private val listener: CottageVillageSliderCardListener?
) : EasyDelegate<EstateObjectMiniPreview, RiesCottageVillageMiniPreviewUi, MiniCottageVillageDelegate.ViewHolder>() {

    override fun isForViewType(item: EstateObjectMiniPreview) = item is RiesCottageVillageMiniPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        view = parent.inflate(R.layout.item_cottage_village_mini)
    )

    override fun onBindViewHolder(
        item: RiesCottageVillageMiniPreviewUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // RecyclerView passes an empty payload list for a full rebind, so both parts are bound and
        // the return skips the payload check.
        if (payloads.isEmpty()) {
            bindDefault(item, holder)
            bindSelected(item, holder)
            return
        }
        // A non-empty payload list without this string changes nothing on the card.
        if (payloads.contains("SELECT_PAYLOAD")) {
            bindSelected(item, holder)
        }
    }

    private fun bindDefault(item: RiesCottageVillageMiniPreviewUi, holder: ViewHolder) {
        holder.cardView.setData(item)
        holder.itemView.setOnClickListener {
            listener?.onCottageVillageClick(item.id)
        }
    }

    private fun bindSelected(item: RiesCottageVillageMiniPreviewUi, holder: ViewHolder) {
        // The action lambda captures this item, so the selected flag it reports comes from the
        // last bind. A selection change must reach this method, through either payload path, for
        // the card state and the callback to agree.
        holder.cardView.changeAction(item.isSelected)
        holder.cardView.setOnActionClickListener {
            listener?.onSelectClick(
                item.id,
                ObjectType.CottageVillage(),
                item.isSelected
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: SliderCardObjectViewRies = view.findViewById(R.id.cottageVillageSliderView)
    }

    companion object
}
