package com.veltario.models.data.walls

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "spaceId" becomes the Wall id.
 */
class WallResponse(
    @SerializedName("spaceId") private val id: Long,
    @SerializedName("title") private val title: String,
) {
    fun toDomain() = Wall(
        id = id,
        title = title,
    )
}
