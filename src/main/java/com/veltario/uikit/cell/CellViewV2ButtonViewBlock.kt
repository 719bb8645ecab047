/*
 * Applies a Button item's text, icon and tint to a ButtonView when invoked; the item's style is
 * not applied here.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.buttons.ButtonView

internal class CellViewV2ButtonViewBlock(private val item: CellV2Item.Button) :
    (ButtonView) -> Unit {

    override fun invoke(view: ButtonView) {
        view.setText(item.text)
        view.setIcon(item.iconDesc, item.tintDesc)
    }

}
