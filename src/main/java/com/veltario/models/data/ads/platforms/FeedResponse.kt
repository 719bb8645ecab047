/*
 * Gson maps a server platform record here, with the advert photo and description limit keys bound
 * to shorter property names.
 */
package com.veltario.models.data.ads.platforms

import com.google.gson.annotations.SerializedName

data class FeedResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("advertPhotoLimit") val photoLimit: Int,
    @SerializedName("advertDescriptionMaxLength") val descriptionLimit: Int
)
