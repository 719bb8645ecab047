package com.mirarel.features.colorscheme

import com.core.stuffs.resources.ColorDesc

/**
 * @property identifier a constant identifier string, like `color:orange`
 */
data class AccentColorDesc(
    val identifier: String,
    val color: ColorDesc,
    val isSelected: Boolean = false
)
