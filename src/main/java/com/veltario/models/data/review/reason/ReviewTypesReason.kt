/*
 * Domain review reason; toDb converts it to a storable entity.
 */
package com.veltario.models.data.review.reason

import com.veltario.models.data.review.type.ReviewType

data class ReviewTypesReason(
    val id: Long,
    val title: String,
    val type: ReviewType?,
    val name: String
) {

    fun toDb(): ReviewTypesReasonEntity {
        return ReviewTypesReasonEntity(
            id,
            title,
            name
        ).also {
            // A null type leaves the relation empty.
            it.reviewType.target = type?.toDb()
        }
    }
}
