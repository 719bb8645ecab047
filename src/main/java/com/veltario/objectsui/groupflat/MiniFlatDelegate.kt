/*
 * Renders one FlatMiniPreviewUI as a two-text CellViewV2 row showing the price, a floor line, an
 * optional disabled "selected" button and a chevron, and reports taps to a Listener by flat id.
 * The adapter calls isForViewType to pick this delegate, onCreateViewHolder to build a cell, and
 * onBindViewHolder to refill a reused cell for each item.
 */
package com.veltario.objectsui.groupflat

import android.view.ViewGroup
import com.core.models.data.flat.FlatMiniPreviewUI
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.lowFirstLetter
import com.veltario.objectsui.R
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2

/**
 * Items are typed Any so this delegate can share an adapter with other delegates, and
 * isForViewType accepts only FlatMiniPreviewUI.
 */
class MiniFlatDelegate(
    private val listener: Listener,
) : EasyDelegate<Any, FlatMiniPreviewUI, MiniFlatHolder>() {
    
    interface Listener {
        fun onFlatClick(id: Long)
    }
    
    override fun isForViewType(item: Any): Boolean = item is FlatMiniPreviewUI
    
    override fun onCreateViewHolder(parent: ViewGroup): MiniFlatHolder {
        val context = parent.context
        val view = CellViewV2.make(context, R.style.CellV2TwoTextUnits_SubheadBody_RightChevron)
        return MiniFlatHolder(view)
    }
    
    override fun onBindViewHolder(
        item: FlatMiniPreviewUI,
        holder: MiniFlatHolder,
        payloads: List<Any>,
    ) {
        val view = holder.view
        // When entrance equals "0", the text joins two resources as "<floor label>: <floor text>".
        // In every other case one formatted string takes floor, floors and entrance, all passed as
        // strings.
        val secondaryText = when {
            item.entrance == "0" -> {
                val floorSimple = view.context.resources.getString(R.string.shared_floor_simple).lowFirstLetter()
                val floor = view.context.resources.getString(
                    com.veltario.objectsui.R.string.objects_estate_characteristic_floor,
                    item.floor,
                    item.floors
                )
                "$floorSimple: $floor"
            }
            else -> view.context.resources.getString(R.string.flat_floor_entrance, item.floor.toString(), item.floors.toString(), item.entrance)
        }
        
        view.decorateTextFirst {
            setText(item.price)
        }
        view.decorateTextSecond {
            setText(secondaryText)
        }
        // Both branches set the right-first slot because cells are reused, so a recycled cell
        // cannot keep an old "selected" button.
        if (item.isSelected) {
            view.setItemRightFirst(CellV2Item.Button(
                text = view.resources.getString(R.string.flat_selected),
                style = ButtonStyle.SmallOutlineSquare,
            ))
            // The button is disabled, so it only shows the state and does not take taps.
            view.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) {
                setEnabled(false)
            }
        } else {
            view.setItemRightFirst(CellV2Item.None)
        }
        view.setItemRightSecond(CellV2Item.IconRes(
            resId = R.drawable.ic_chevron_right,
            tintDesc = ColorDesc.iconNormal,
        ))
        // The listener is set again on each bind, so a reused view reports the id of the item it
        // shows now.
        view.setOnClickListener {
            listener.onFlatClick(item.id)
        }
    }
}
