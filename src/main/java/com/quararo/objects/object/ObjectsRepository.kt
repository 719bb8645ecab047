/*
 * Declares the data source for ticket objects: a cache read and a network read by id, and full
 * objects. It also covers filtered paged lists, with counts and coordinates under the same filter
 * type, plus object tasks, statuses and estate lookup by URL.
 */
package com.quararo.objects.`object`

import com.core.models.data.estate.ObjectCoordinates
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.FullObject
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.`object`.details.ObjectStatus
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.quararo.objects.estate.EstateUrl

import io.reactivex.Completable
import io.reactivex.Single

interface ObjectsRepository {
	/**
	 * ObjectInteractorImpl treats any error from this Single as a cache miss and then calls
	 * getById.
	 */
	fun getByIdFromCache(id: Long): Single<TicketObject>
	fun getById(id: Long): Single<TicketObject>
	fun getFullObjectById(id: Long): Single<FullObject>
	fun getComparingObjects(ticketIds: List<Long>): Single<List<FullObject>>

	/**
	 * ObjectInteractorImpl.getByIds calls this with a codes filter, a page size of the id count
	 * but at least 15 (3 ids give 15, 40 give 40), and an empty orders list.
	 */
	fun get(objectsFilter: TicketObjectsFilter
			, paginationParams: PaginationParams
			, orders: List<Order>
	): Single<List<TicketObject>>

	/**
	 * Takes the same filter type as get, but no pagination or ordering.
	 */
	fun count(objectsFilter: TicketObjectsFilter): Single<Int>
	fun coordinates(filter: TicketObjectsFilter): Single<List<ObjectCoordinates>>
	fun createObjectTask(type: ActionWithObjectAfterCheck, objectId: Long, ticketId: Long, reason: String): Completable

	fun getAvailableStatuses(ticketId: Long): Single<List<ObjectStatus>>
	fun getEstateByUrl(url: String): Single<EstateUrl>
}
