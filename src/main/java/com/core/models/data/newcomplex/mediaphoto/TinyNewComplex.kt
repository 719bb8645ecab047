package com.core.models.data.newcomplex.mediaphoto

import com.google.gson.annotations.SerializedName

/**
 * Об'єкт для мапінгу відповіді
 * з інформацією про фото нового комплексу та його схемою
 */
internal data class TinyNewComplex(
    @SerializedName("photos") val photos: List<MediaPhotoResponse>,
    @SerializedName("scheme") val scheme: String?
)
