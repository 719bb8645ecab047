/*
 * Describes one promo banner text block. By default it has no text, is hidden, uses full width
 * (widthPercent 1f), the white subhead appearance and empty offsets.
 */
package com.veltario.uikit.promobanner

import androidx.annotation.StyleRes
import com.veltario.uikit.R
import com.veltario.uikit.help.Offsets

data class PromoBannerTextUi(
    val text: String? = null,
    @StyleRes val textAppearanceRes: Int = R.style.Subhead_White,
    val margins: Offsets = Offsets(),
    val paddings: Offsets = Offsets(),
    val widthPercent: Float = 1f,
    val isVisible: Boolean = false,
    private val allCaps: Boolean = false
)
