package com.veltario.models.data.shows.review

import com.core.models.space.data.objects.`object`.FullObjectResponse
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShow
import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class ShowReviewsResponse(
    @SerializedName("showId")
    private var id: Int = Int.MIN_VALUE,

    @SerializedName("user")
    private var user: FullObjectResponse.UserShowReviewsResponse,

    @SerializedName("review")
    private var review: String? = null,

    @SerializedName("createdAt")
    private var createdAt: String? = null,
) {
    /**
     * Only the user's name and photo are kept. A null review becomes empty text, and createdAt
     * uses the same UTC millisecond pattern as tickets.
     */
    fun toDomain() = FeedbackShow(
        id = id,
        name = user.fullName,
        avatar = user.photo,
        date = createdAt
            .convertBySDF(
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timeZone = TimeZone.getTimeZone("UTC")
            ),
        content = review.orEmpty()
    )
}
