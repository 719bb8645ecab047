/*
 * Renders one SchemasCoordsCottageVillageUi item per row from the item_land layout. The view
 * holder looks up the header cell and the description text once, when it is created. Each bind
 * then fills the header with the price, the type and the per-unit price, and fills the description
 * with the position number and the land area.
 */
package com.veltario.objectsui.cottagevillageold.queue.detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.cottagevillage.SchemasCoordsCottageVillageUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.text.ProximaTextView

class LandDelegate :
    EasyDelegate<SchemasCoordsCottageVillageUi, SchemasCoordsCottageVillageUi, LandDelegate.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        parent.inflate(R.layout.item_land)
    )

    override fun onBindViewHolder(
        item: SchemasCoordsCottageVillageUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        holder.title.apply {
            // String template with a space between the values, so mobilePrice 500 and priceSymbol
            // "$" show as "500 $".
            decorateTextFirst { setText("${item.mobilePrice} ${item.priceSymbol}") }
            decorateTextSecond { setText(item.type) }
            // The per-unit price goes into the RIGHT_FIRST meta slot; the string resource receives
            // pricePerUnit first and then priceSymbol.
            decorateItemMeta(CellV2ItemPlace.RIGHT_FIRST) {
                setText(
                    resources.getString(
                        R.string.objects_estate_square_per_land,
                        item.pricePerUnit,
                        item.priceSymbol
                    )
                )
            }
        }

        holder.description.apply {
            val positionNumber =
                resources.getString(R.string.cottage_village_position_number, item.positionNumber)
            val areaLand = resources.getString(R.string.cottage_village_area_land, item.areaLand)
            // Joining with a newline puts both formatted strings into one text view as two lines.
            setText("$positionNumber\n$areaLand")
        }
    }

    /**
     * Accepts every item, so a second row type would need this check narrowed.
     */
    override fun isForViewType(item: SchemasCoordsCottageVillageUi): Boolean = true

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CellViewV2
        val description: ProximaTextView

        /**
         * Views are resolved here once per holder, so binds reuse the references instead of
         * searching the layout each time.
         */
        init {
            title = itemView.findViewById(R.id.landHeader)
            description = itemView.findViewById(R.id.landDescription)
        }
    }
}
