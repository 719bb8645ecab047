package com.veltario.models.data.review.reason

import com.veltario.models.data.review.type.ReviewType
import com.google.gson.annotations.SerializedName

data class ReviewTypesReasonResponse(
    @SerializedName("spaceId") private var id: Long,
    @SerializedName("title") private var title: String,
    @SerializedName("type") private var type: Long,
    @SerializedName("name") private var name: String,
) {

    /**
     * The server sends type as an id, which is looked up in reviewTypes. If no id matches, the
     * reason gets a null type.
     */
    fun toDomain(reviewTypes: List<ReviewType>): ReviewTypesReason {
        return ReviewTypesReason(
            id = id,
            title = title,
            type = reviewTypes.firstOrNull { it.id == type },
            name = name
        )
    }
}
