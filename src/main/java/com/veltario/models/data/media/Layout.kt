/*
 * Domain layout entry: an ordered image with a LayoutType and a main flag.
 */
package com.veltario.models.data.media

import com.veltario.glide.VeltarioImage

data class Layout(
    val id: Long,
    val order: Int,
    val image: VeltarioImage,
    val type: LayoutType,
    val isMain: Boolean,
)
