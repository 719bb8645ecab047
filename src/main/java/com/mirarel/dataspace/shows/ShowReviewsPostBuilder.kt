/*
 * Builds one page of the getShowReviews request. The ticket id, plus the limit and offset from
 * PaginationParams, go into a ShowReviewsRequest in the JSON body.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.shows.review.ShowReviewsRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class ShowReviewsPostBuilder(private val ticketId: Long,
                                      private val paginationParams: PaginationParams) : (PostRequestFactory) -> Unit {
    override fun invoke(factory: PostRequestFactory) {
        with(factory) {
            QueriesBuilders(this)
                    .to("method", MobileInternalBusiness.showsMethod.getShowReviews.operationId)
            // Only limit and offset are read, and both are fixed at construction, so each page
            // needs a new instance. For example, limit 20 with offset 40 asks for the third page
            // of twenty.
            jsonBody(
                    SpaceRequest.create(
                            MobileInternalBusiness,
                            MobileInternalBusiness.showsMethod.getShowReviews,
                            params = ShowReviewsRequest(ticketId, paginationParams.limit, paginationParams.offset)
                    )
            )
        }
    }
}
