/*
 * Sets a CounterView's number from a Counter item; the item's style is not applied here.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.indicators.counter.CounterView

internal class CellViewV2CounterViewBlock(private val item: CellV2Item.Counter) :
    (CounterView) -> Unit {

    override fun invoke(view: CounterView) {
        view.setNumber(item.number)
    }

}
