/*
 * Declares the one read operation that supplies the list of cancel reasons as an Rx Single.
 */
package com.quararo.catalogs.cancelreason

import com.core.models.data.ticket.cancelreason.CancelReason
import io.reactivex.Single

interface CancelReasonInteractor {
    fun get(): Single<List<CancelReason>>
}
