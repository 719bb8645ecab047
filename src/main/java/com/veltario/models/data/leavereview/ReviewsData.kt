/*
 * One chosen reason for a review type. A null `reasonId` marks the another-reason choice.
 */
package com.veltario.models.data.leavereview

import com.google.gson.annotations.SerializedName

class ReviewsData(
    @SerializedName("typeId")
    private val typeId: Long,
    @SerializedName("reasonId")
    private val reasonId: Long?,
    @SerializedName("comment")
    private val comment: String?
)
