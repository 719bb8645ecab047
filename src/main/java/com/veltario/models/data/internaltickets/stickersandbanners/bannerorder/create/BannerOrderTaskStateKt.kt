/*
 * Converts an array of color choices into BannerColor items wrapping each hex code, keeping their
 * order.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create

import com.core.stuffs.resources.ColorDesc

internal fun <T : ColorsPull> getBannerColor(colorsPull: Array<T>): List<BannerColor> {
    return colorsPull.map {
        BannerColor(ColorDesc.Hex(color = it.colorHexCode))
    }
}
