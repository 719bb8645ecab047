/*
 * Maps each land status to the fill colour that the map view resolves when drawing a plot.
 */
package com.veltario.uikit.interactivemap

import com.core.stuffs.resources.ColorDesc

sealed class InteractiveLandStatus {

    abstract val color: ColorDesc

    object ActiveWithHouse : InteractiveLandStatus() {
        override val color: ColorDesc.Attribute
            get() = ColorDesc.bgMapBlue
    }

    object Active : InteractiveLandStatus() {
        override val color: ColorDesc.Attribute
            get() = ColorDesc.bgMapGreen
    }

    object Booking : InteractiveLandStatus() {
        override val color: ColorDesc.Attribute
            get() = ColorDesc.bgMapYellow
    }

    object Sold : InteractiveLandStatus() {
        override val color: ColorDesc.Attribute
            get() = ColorDesc.bgMapRed
    }

    /**
     * Undefined uses the same red as Sold, so the map draws the two the same way.
     */
    object Undefined : InteractiveLandStatus() {
        override val color: ColorDesc.Attribute
            get() = ColorDesc.bgMapRed
    }
}
