/*
 * Declares the storage-facing source of cancel reasons, returned as a deferred Rx Single.
 */
package com.quararo.catalogs.cancelreason

import com.core.models.data.ticket.cancelreason.CancelReason
import io.reactivex.Single

interface CancelReasonRepository {
    fun get(): Single<List<CancelReason>>
}
