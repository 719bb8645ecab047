/*
 * Compact profile card data, built from a Profile or a Specialist.
 */
package com.quararo.profile.ries.data

import com.core.models.data.specialist.Specialist
import com.veltario.glide.VeltarioImage

data class ProfilePreviewUi(
    val id: Long,
    val name: String,
    val photo: VeltarioImage,
    val isFavorite: Boolean
)

/**
 * Uses the specialist's fio as the name and resolves its avatar URL against a different base path.
 */
internal fun Specialist.toProfile(isFavorite: Boolean) = ProfilePreviewUi(
    id = id,
    name = fio,
    photo = VeltarioImage.createFrom(avatarUrl, "https://cdn.example/"),
    isFavorite = isFavorite
)
