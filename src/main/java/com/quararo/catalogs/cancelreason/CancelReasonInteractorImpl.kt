/*
 * Passes each cancel-reason request straight to the repository. It adds no filtering, caching or
 * scheduling of its own.
 */
package com.quararo.catalogs.cancelreason

import com.core.models.data.ticket.cancelreason.CancelReason
import io.reactivex.Single

class CancelReasonInteractorImpl(
    private val cancelReasonRepository: CancelReasonRepository,
) : CancelReasonInteractor {
    override fun get(): Single<List<CancelReason>> =
        cancelReasonRepository.get()
}
