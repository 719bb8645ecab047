package com.veltario.models.data.media

import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

data class PhotoResponse(
    @SerializedName("id") private val id: Long,
    @SerializedName("path") private val path: String?,
    @SerializedName("weight") private val weight: Int,
    @SerializedName("showOnSite") private val showOnSite: Boolean,
    @SerializedName("isMain") private val isMain: Boolean?,
    @SerializedName("weightIsMain") private val weightIsMain: Int?,
) {

    /**
     * A missing isMain becomes false; path may be null and is passed to VeltarioImage.create
     * unchanged, and weightIsMain stays nullable.
     */
    fun toDomain() = Photo(
        id = id,
        order = weight,
        image = VeltarioImage.create(path, path = "photos"),
        isVisible = showOnSite,
        isMain = isMain ?: false,
        weightIsMain = weightIsMain
    )
}
