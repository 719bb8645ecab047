package com.core.models.space.data.objects.`object`.feedbackshow

import com.core.models.space.data.objects.`object`.FullObjectResponse

/**
 * A show review as the shows service sends it; the same shape as the reviews inside an object.
 */
typealias FeedbackShowResponse = FullObjectResponse.ShowReviewsResponse
