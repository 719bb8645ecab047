/*
 * Passes a ticket's review straight to LeaveReviewRepository and returns its Completable, adding
 * no mapping, caching or error handling.
 */
package com.mirarel.businessspace.leavereview

import com.veltario.models.data.leavereview.LeaveReview
import com.mirarel.dataspace.leavereview.LeaveReviewRepository
import io.reactivex.Completable

class LeaveReviewInteractor(private val leaveReviewRepository: LeaveReviewRepository) {

    fun sendReview(ticketId: Long, leaveReview: LeaveReview): Completable {
        return leaveReviewRepository.sendReview(ticketId, leaveReview)
    }

}
