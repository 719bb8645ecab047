/*
 * Domain photo: an ordered image with visibility, a main flag and an optional weightIsMain value.
 */
package com.veltario.models.data.media

import com.veltario.glide.VeltarioImage

data class Photo(
    val id: Long,
    val order: Int,
    val image: VeltarioImage,
    val isVisible: Boolean,
    val isMain: Boolean,
    val weightIsMain: Int?,
)
