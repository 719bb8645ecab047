/*
 * Describes a promo banner icon: an optional icon resource, a size resource, an optional tint
 * given as a color or a drawable, an anchor and margins.
 */
package com.veltario.uikit.promobanner

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.help.Offsets

data class PromoBannerIconUi(
    val iconRes: Int?,
    val sizeRes: Int,
    val tintDesc: ColorDesc?,
    val tintDrawableDesc: DrawableDesc?,
    val anchor: PromoBannerIconAnchor,
    val margins: Offsets
)
