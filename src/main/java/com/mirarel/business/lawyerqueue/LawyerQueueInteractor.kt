/*
 * Gives callers lawyer-queue lists as Single results by forwarding each request to
 * LawyerQueueRepository; it adds nothing beyond choosing the repository call and its arguments.
 */
package com.mirarel.business.lawyerqueue

import com.core.stuffs.pagination.PaginationParams
import com.mirarel.data.lawyerqueue.LawyerQueue
import com.mirarel.data.lawyerqueue.LawyerQueueRepository

import io.reactivex.Single

class LawyerQueueInteractor(
    private val lawyerQueueRepository: LawyerQueueRepository
) {

    fun get(paginationParams: PaginationParams): Single<List<LawyerQueue>> {
        return lawyerQueueRepository.get(paginationParams)
    }

    fun getMy(
        paginationParams: PaginationParams
    ): Single<List<LawyerQueue>> {
        // This is the same repository call as get, with true as an extra second argument; that
        // flag alone separates this list from the general one.
        return lawyerQueueRepository.get(
            paginationParams,
            true
        )
    }

    fun search(
        paginationParams: PaginationParams
    ): Single<List<LawyerQueue>> {
        return lawyerQueueRepository.search(paginationParams)
    }

    companion object
}
