package com.veltario.models.data.newcomplex.characteristics

import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.google.gson.annotations.SerializedName

data class CharacteristicsResponse(
    @SerializedName("title")
    private var title: String,

    @SerializedName("description")
    var description: String?,

    @SerializedName("image")
    var imageUrl: List<String>?
) {
    /**
     * Only the first image URL is kept, and a null or empty image list gives null.
     */
    fun toDomain() = NewComplexCharacteristic(title, description, imageUrl?.firstOrNull())
}
