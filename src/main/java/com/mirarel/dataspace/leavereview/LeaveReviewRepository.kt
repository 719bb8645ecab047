/*
 * Posts a review for a ticket to the space backend as a createTaskReviewsObject request, exposing
 * only completion or failure as a Completable.
 */
package com.mirarel.dataspace.leavereview

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.leavereview.LeaveReview
import io.reactivex.Completable
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class LeaveReviewRepository (
    @SpaceHttp private val spaceHttp: Http
) {

    fun sendReview(ticketId: Long, leaveReview: LeaveReview) =
        spaceHttp.post<Completable>("") {
            // The query parameter and the SpaceRequest envelope name the same operation, so both
            // must change together.
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.maintaskMethod.createTaskReviewsObject.operationId
            }

            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.maintaskMethod.createTaskReviewsObject,
                    body = leaveReview.toRequest(ticketId),
                )
            )
        }
}
