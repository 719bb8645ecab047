package com.mirarel.dataspace.shows

import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShow
import com.veltario.models.data.shows.review.ShowReviewsResponse

internal object ShowReviewToDomain : Function1<ShowReviewsResponse, FeedbackShow> {
    override fun invoke(it: ShowReviewsResponse): FeedbackShow = it.toDomain()
}
