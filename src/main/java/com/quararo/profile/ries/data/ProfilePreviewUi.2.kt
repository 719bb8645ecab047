package com.quararo.profile.ries.data

import com.core.models.data.specialist.Specialist
import com.veltario.glide.VeltarioImage

/**
 * The favourite flag comes from the caller because Specialist does not carry it.
 */
internal fun Specialist.toProfile(isFavorite: Boolean) = ProfilePreviewUi(
    id = id,
    fio = fio,
    avatar = VeltarioImage.createFrom(avatarUrl, "https://cdn.example/"),
    isFavorite = isFavorite
)
