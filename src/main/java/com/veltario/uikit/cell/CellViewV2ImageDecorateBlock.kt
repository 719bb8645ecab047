/*
 * Sets the decorator's drawable and tint from an ImageBox item; CellViewV2ImageBoxBlock passes it
 * to CircleBoxView.decorateImage.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.decorators.ImageDecorator

internal class CellViewV2ImageDecorateBlock(private val item: CellV2Item.ImageBox) :
    (ImageDecorator) -> Unit {

    override fun invoke(decorator: ImageDecorator) {
        decorator.setDrawable(item.drawableDesc, item.tintDesc)
    }

}
