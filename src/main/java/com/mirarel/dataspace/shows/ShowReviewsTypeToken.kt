/*
 * Subclass that holds Single<List<ShowReviewsResponse>> as a concrete generic supertype for
 * reading at runtime.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.review.ShowReviewsResponse
import io.reactivex.Single
import network.types.TypeToken

class ShowReviewsTypeToken : TypeToken<Single<List<ShowReviewsResponse>>>()
