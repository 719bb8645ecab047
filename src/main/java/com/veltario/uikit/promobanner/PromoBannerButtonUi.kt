/*
 * Holds a promo banner button's optional text, its visibility and its margins.
 */
package com.veltario.uikit.promobanner

import com.veltario.uikit.help.Offsets

class PromoBannerButtonUi(
    val text: CharSequence?,
    val isVisible: Boolean,
    val margins: Offsets
)
