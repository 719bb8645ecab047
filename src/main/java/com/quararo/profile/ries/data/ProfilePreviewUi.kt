package com.quararo.profile.ries.data

import com.veltario.glide.VeltarioImage

/**
 * Profile.toPreviewUi always sets isFavorite to false.
 */
data class ProfilePreviewUi(
    val id: Long,
    val name: String,
    val photo: VeltarioImage,
    val isFavorite: Boolean
)
