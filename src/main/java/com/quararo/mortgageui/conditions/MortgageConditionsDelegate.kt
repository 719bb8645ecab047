/*
 * Shows each ConditionsSimpleView as a two-text cell. Every position is claimed by this delegate,
 * each cell is built as a CellViewV2 with the container background, and binding writes the item's
 * title into the first text and its text into the second.
 */
package com.quararo.mortgageui.conditions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.quararo.mortgageui.R

internal class MortgageConditionsDelegate : AdapterDelegate<List<ConditionsSimpleView>>() {

    /**
     * Returns true for any list and position, so within its manager this delegate takes every item
     * whatever its content.
     */
    override fun isForViewType(items: List<ConditionsSimpleView>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): MortgageConditionViewHolder {
        val v = CellViewV2.make(parent.context, R.style.CellV2TwoTextUnits_TinySubhead) {
            setBackgroundColor(ColorDesc.bgContainer)
        }
        return MortgageConditionViewHolder(v)
    }

    override fun onBindViewHolder(
            items: List<ConditionsSimpleView>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val item = items[position]
        // The cast relies on the holder having been made by onCreateViewHolder here; a holder of
        // another type would throw ClassCastException.
        val cellView = (holder as MortgageConditionViewHolder).view
        cellView.decorateTextFirst {
            setText(item.title)
        }
        cellView.decorateTextSecond {
            setText(item.text)
        }
    }

    class MortgageConditionViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
}
