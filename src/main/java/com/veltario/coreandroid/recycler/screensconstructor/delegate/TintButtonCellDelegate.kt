/*
 * Draws a TintButtonCellElement as a one-line accent headline cell with an accent-tinted icon on
 * the left. Taps go to an optional Listener along with the element's key. The cell is built in
 * code with a selectable row background that every item shares. Each bind sets the text, the icon
 * and the click handler again.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.TintButtonCellElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2

class TintButtonCellDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, TintButtonCellElement, TintButtonCellDelegate.TintButtonCellHolder>() {

    override fun isForViewType(item: Any): Boolean = item is TintButtonCellElement

    override fun onCreateViewHolder(parent: ViewGroup): TintButtonCellHolder {
        val view =
            CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Headline_Accent) {
                setBackgroundResource(R.drawable.selectable_row_background)
            }
        return TintButtonCellHolder(view)
    }

    class TintButtonCellHolder(
        val view: CellViewV2
    ) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(
        item: TintButtonCellElement,
        holder: TintButtonCellHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {
            decorateTextFirst {
                setText(item.textRes)
            }
            // The tint is always accentNormal whatever the item is. Only the icon resource comes
            // from the element.
            setItemLeft(
                CellV2Item.IconRes(
                    resId = item.iconRes,
                    tintDesc = ColorDesc.accentNormal
                ))
            // The handler is reset on each bind so that a recycled holder reports the current
            // item's key. With a null listener a tap does nothing.
            setOnClickListener {
                listener?.onTintButtonClick(item.key)
            }
        }
    }

    interface Listener {
        fun onTintButtonClick(key: ScreenElementKey)
    }
}
