/*
 * Implements ObjectInteractor over ObjectsRepository. getById reads the cache first and falls back
 * to the network, and getByIds turns the id list into one filtered page request. The other methods
 * pass their arguments straight through to the repository.
 */
package com.quararo.objects.`object`

import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.FullObject
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.`object`.details.ObjectStatus
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.quararo.objects.estate.EstateUrl

import io.reactivex.Completable
import io.reactivex.Single

class ObjectInteractorImpl(
        private val objectsRepository: ObjectsRepository
) : ObjectInteractor {

	override fun getById(id: Long): Single<TicketObject> {
		return objectsRepository.getByIdFromCache(id)
				.onErrorResumeNext {
					objectsRepository.getById(id)
				}
	}

	override fun getFullObjectById(id: Long): Single<FullObject> {
		// Nothing is cached at this level, so each subscription goes to the repository.
		return objectsRepository.getFullObjectById(id)
	}

    override fun getComparingObjects(ticketIds: List<Long>): Single<List<FullObject>> {
        return objectsRepository.getComparingObjects(ticketIds)
    }

    override fun createObjectTask(type: ActionWithObjectAfterCheck, objectId: Long, ticketId: Long, reason: String): Completable {
        // Completes or fails exactly as the repository's Completable does.
        return objectsRepository.createObjectTask(type, objectId, ticketId, reason)
    }

    override fun getAvailableStatuses(ticketId: Long): Single<List<ObjectStatus>> {
        return objectsRepository.getAvailableStatuses(ticketId)
    }

    override fun getEstateByUrl(url: String): Single<EstateUrl> {
        return objectsRepository.getEstateByUrl(url)
    }

	/**
	 * The ids go in as a codes filter with a page of at least 15, large enough for all ids, and an empty order list.
	 */
	override fun getByIds(ids: List<Long>): Single<List<TicketObject>> = objectsRepository.get(
			TicketObjectsFilter.Codes(ids)
			, PaginationParams(maxOf(ids.size, 15), 0)
			, listOf()
	)
}
