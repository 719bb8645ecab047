/*
 * Applies an ImageBox item to a CircleBoxView by handing its image decoration a
 * CellViewV2ImageDecorateBlock for the same item.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.image.circle.CircleBoxView

internal class CellViewV2ImageBoxBlock(private val item: CellV2Item.ImageBox) :
    (CircleBoxView) -> Unit {

    override fun invoke(view: CircleBoxView) {
        view.decorateImage(CellViewV2ImageDecorateBlock(item))
    }

}
