/*
 * Injectable facade over DelineationLayoutRepository that lists the delineation service types,
 * creates a delineation for a ticket with a chosen service type, and fetches a ticket's active
 * delineation task. Each call returns the repository's Rx stream unchanged.
 */
package com.quararo.objects.space.estate.layouts.delineationlayout

import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTask
import com.veltario.models.data.estate.delineationlayout.DelineationService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DelineationLayoutInteractor @Inject constructor(
    private val delineationLayoutRepository: DelineationLayoutRepository,
) {
    fun getDelineationServiceType(): Single<List<DelineationService>> =
        delineationLayoutRepository.getDelineationServiceType()

    fun createDelineation(ticketId: Long, serviceType: Long): Completable =
        delineationLayoutRepository.createDelineation(ticketId, serviceType)

    fun getActiveDelineationTask(ticketId: Long): Single<ActiveDelineationTask> =
        delineationLayoutRepository.getActiveDelineationTask(ticketId)

}
