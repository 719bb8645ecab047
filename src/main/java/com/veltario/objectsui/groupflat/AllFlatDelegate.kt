/*
 * Draws the trailing "show all" row of a mixed-type list as a single cell and passes its tap on.
 * The delegate claims only AllFlatUi items. It fills the cell text with the item's flat count,
 * adds an accent-tinted chevron on the right and reports clicks to its Listener without passing
 * the item.
 */
package com.veltario.objectsui.groupflat

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2

class AllFlatDelegate(private val listener: Listener) : EasyDelegate<Any, AllFlatUi, AllFlatViewHolder>() {

    interface Listener {
        fun onShowAllClick()
    }

    override fun isForViewType(item: Any) = item is AllFlatUi

    override fun onCreateViewHolder(parent: ViewGroup) =
        AllFlatViewHolder(
            CellViewV2.make(
                parent.context,
                R.style.CellV2OneTextUnit_Subhead_RightChevron
            )
        )

    override fun onBindViewHolder(
        item: AllFlatUi,
        holder: AllFlatViewHolder,
        payloads: List<Any>
    ) = holder.view.run {
        decorateTextFirst {
            setText(context.resources.getString(R.string.flat_show_all_flats, item.flatsCount.toString()))
            setTextColor(ColorDesc.accentNormal)
        }
        setItemRightSecond(
            CellV2Item.IconRes(
                resId = R.drawable.ic_chevron_right,
                tintDesc = ColorDesc.accentNormal
            )
        )
        setOnClickListener { listener.onShowAllClick() }
        // The explicit Unit makes the expression body return Unit, as the override requires,
        // instead of the last value of the run block.
        Unit
    }
}
