package com.veltario.models.data.media

import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

data class LayoutResponse(
    @SerializedName("id") private val id: Long,
    @SerializedName("path") private val path: String,
    @SerializedName("weight") private val order: Int,
    @SerializedName("type") private val typeId: Int,
    @SerializedName("isMain") private val isMain: Boolean,
) {
    /**
     * Throws a RuntimeException when typeId matches no LayoutType key.
     */
    fun toDomain() = Layout(
        id = id,
        order = order,
        image = VeltarioImage.create(path, path = "photos"),
        type = LayoutType.getByValue(typeId),
        isMain = isMain
    )
}
