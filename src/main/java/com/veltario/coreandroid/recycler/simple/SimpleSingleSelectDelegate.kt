/*
 * Binds SimpleSingleSelectItem rows into a CellViewV2 with a radio button on the right.
 * onCreateViewHolder builds the cell once per holder. On every bind, onBindViewHolder fills the
 * text and checked state from the item and installs a new checked listener that captures that
 * item. The delegate keeps no selection state of its own: the item's isSelected decides what the
 * radio shows, and choices are reported outward only through the optional Listener.
 */
package com.veltario.coreandroid.recycler.simple

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.controls.ControlStyle

class SimpleSingleSelectDelegate(private val listener: Listener?) :
    EasyDelegate<Any, SimpleSingleSelectItem, SimpleSingleSelectDelegate.SimpleSingleSelectViewHolder>() {

    override fun isForViewType(item: Any) = item is SimpleSingleSelectItem

    override fun onCreateViewHolder(parent: ViewGroup): SimpleSingleSelectDelegate.SimpleSingleSelectViewHolder {
        val v = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_background)
            setItemRightFirst(CellV2Item.Control(ControlStyle.RadioButton))
        }

        return SimpleSingleSelectViewHolder(v)
    }

    override fun onBindViewHolder(
        item: SimpleSingleSelectItem,
        holder: SimpleSingleSelectViewHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {
            // Null parts are dropped and the rest joined with ", ". For example, firstText "Room"
            // with firstSubText "2 beds" gives "Room, 2 beds", and a null subtext gives just
            // "Room".
            val textFirst = listOfNotNull(item.firstText, item.firstSubText).joinToString()
            when {
                // The one-line layout is used only when both second values are null or blank;
                // otherwise the non-null parts go to the two-line tiny layout.
                item.secondText.isNullOrBlank() && item.secondSubText.isNullOrBlank() -> {
                    toSubhead(textFirst)
                }
                else -> {
                    toSubheadTiny(textFirst, textSecond = listOfNotNull(item.secondText, item.secondSubText).joinToString())
                }
            }

            setControlChecked(item.isSelected)

            // Only a change to checked is reported; unchecking is ignored, and nothing is called
            // when listener is null.
            setControlCheckedListener { _, checked ->
                if (checked) {
                    listener?.onClickSimpleSingleListener(item)
                }
            }
        }

    }

    class SimpleSingleSelectViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onClickSimpleSingleListener(item: SimpleSingleSelectItem)
    }
}
