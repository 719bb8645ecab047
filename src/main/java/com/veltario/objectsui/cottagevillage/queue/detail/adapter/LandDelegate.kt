/*
 * Binds one land plot to a row made of a CellViewV2 header and a text description. The ViewHolder
 * looks up both views once when it is created, and each bind fills them from the item's fields and
 * string resources.
 */
package com.veltario.objectsui.cottagevillage.queue.detail.adapter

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

class LandDelegate : EasyDelegate<SchemasCoordsCottageVillageUi, SchemasCoordsCottageVillageUi, LandDelegate.ViewHolder>() {

    /**
     * Accepts every item, so this delegate renders all rows of LandAdapter.
     */
    override fun isForViewType(item: SchemasCoordsCottageVillageUi): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return parent.inflate(R.layout.item_land).let(::ViewHolder)
    }

    override fun onBindViewHolder(item: SchemasCoordsCottageVillageUi, holder: ViewHolder, payloads: List<Any>) {
        holder.title.apply {

            // Joins price and symbol with a space, e.g. 1500000 and ₽ give 1500000 ₽.
            decorateTextFirst {
                setText("${item.mobilePrice} ${item.priceSymbol}")
            }

            decorateTextSecond {
                setText(item.type)
            }

            // The per-unit price goes in the right meta slot, formatted by a resource that takes
            // the price and the symbol.
            decorateItemMeta(CellV2ItemPlace.RIGHT_FIRST) {
                setText(resources.getString(
                    R.string.objects_estate_square_per_land,
                    item.pricePerUnit,
                    item.priceSymbol
                ))
            }
        }

        holder.description.apply {
            val positionNumber = resources.getString(
                R.string.cottage_village_position_number,
                item.positionNumber
            )

            val areaLand = resources.getString(
                R.string.cottage_village_area_land,
                item.areaLand
            )

            // The newline keeps the position number and the land area on separate lines of one
            // text view.
            setText("$positionNumber\n$areaLand")
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title: CellViewV2 = view.findViewById(R.id.landHeader)

        val description: ProximaTextView = view.findViewById(R.id.landDescription)
    }
}
