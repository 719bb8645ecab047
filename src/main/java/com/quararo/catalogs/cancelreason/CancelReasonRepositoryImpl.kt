/*
 * Reads every stored cancel-reason entity from the ObjectBox box and maps each one to its domain
 * form. It then keeps only those whose typeId is 0, all inside one Single.
 */
package com.quararo.catalogs.cancelreason

import com.core.models.data.ticket.cancelreason.CancelReason
import com.core.models.data.ticket.cancelreason.CancelReasonEntity
import com.core.models.di.CancelReasonBox
import io.objectbox.Box
import io.reactivex.Single

class CancelReasonRepositoryImpl(
    @CancelReasonBox private val cancelReason: Box<CancelReasonEntity>,
) : CancelReasonRepository {

    /**
     * Filtering happens after mapping, so the domain typeId is the one tested. For example,
     * reasons with typeId 0, 3 and 0 give a list of two. An empty box gives an empty list.
     */
    override fun get(): Single<List<CancelReason>> =
        Single.fromCallable {
            // Runs only on subscription, on the subscriber's scheduler; an exception from the read
            // reaches the subscriber as onError.
            cancelReason.all
        }
            .map { list ->
                list.map { entity ->
                    entity.toDomain()
                }
            }
            .map { list ->
                list.filter { item -> item.typeId == 0L }
            }

}
