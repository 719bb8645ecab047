/*
 * JSON body for submitting reviews: the reviewed object and the chosen reasons, sent as a
 * `SpaceRequestBody`.
 */
package com.veltario.models.data.leavereview

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class LeaveReviewRequest(
    @SerializedName("objectData")
    private val objectData: ObjectData,
    @SerializedName("reviewsData")
    private val reviewsData: List<ReviewsData>,
) : SpaceRequestBody()
