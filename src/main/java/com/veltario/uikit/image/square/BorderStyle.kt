/*
 * Pairs a border thickness dimension with a color per look; BLUE and LIGHT_GREY share
 * border_thickness_xh, GREY uses border_thickness_m.
 */
package com.veltario.uikit.image.square

import androidx.annotation.DimenRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

enum class BorderStyle(@DimenRes val borderThickness: Int, val color: ColorDesc) {
    GREY(R.dimen.border_thickness_m, ColorDesc.buttonGray),
    BLUE(R.dimen.border_thickness_xh, ColorDesc.accentNormal),
    LIGHT_GREY(R.dimen.border_thickness_xh, ColorDesc.iconNormal)
}
