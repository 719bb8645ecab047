/*
 * Sets a LabelView's text from a Label item; the item's style is not applied.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.label.LabelView

internal class CellViewV2LabelViewBlock(private val item: CellV2Item.Label) :
    (LabelView) -> Unit {

    override fun invoke(view: LabelView) {
        view.setText(item.text)
    }

}
