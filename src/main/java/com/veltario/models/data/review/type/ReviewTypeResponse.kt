/*
 * Parses a review type from JSON and maps it to ReviewType; the id comes from the spaceId key, not
 * an id key.
 */
package com.veltario.models.data.review.type

import com.google.gson.annotations.SerializedName

data class ReviewTypeResponse(
    @SerializedName("spaceId") private var id: Long,
    @SerializedName("title") private var title: String,
    @SerializedName("name") private var name: String,
) {

    fun toDomain(): ReviewType {
        return ReviewType(
            id = id,
            title = title,
            name = name
        )
    }
}
