package com.veltario.models.data.newcomplex.mediacontent

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.mnemonic.newcomplex.MediaContent
import com.google.gson.annotations.SerializedName

data class MediaContentResponse(
    @SerializedName("type")
    val type: Long,
    @SerializedName("photos")
    private val photos: List<MediaContentPhotoResponse> = emptyList()
) {
    /**
     * The pattern has no zone or milliseconds, e.g. 2021-03-04T10:15:00. The result lands in a
     * nullable Date.
     */
    fun toDomain(resourceManager: ResourceManager): MediaPhotoCategory {
        return MediaPhotoCategory(
            typeId = type,
            typeName = resourceManager.getString(MediaContent.get(type).res),
            photos = photos.map { response ->
                MediaPhoto(
                    filename = response.path,
                    date = response.createdAt.convertBySDF("yyyy-MM-dd'T'HH:mm:ss")
                )
            }
        )
    }
}
