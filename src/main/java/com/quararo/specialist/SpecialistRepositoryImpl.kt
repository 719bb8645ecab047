/*
 * Provides specialist records by combining an ObjectBox cache with the HTTP list and phonebook
 * endpoints. getById checks how fresh the cached record is before choosing the cache or the
 * network. The single-id and id-list network loads write their results back through put. The
 * filtered list, count and phone lookups return server data without storing it.
 */
package com.quararo.specialist

import com.core.models.data.exceptions.EmptyResponseResultException
import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.SpecialistEntity
import com.core.models.data.specialist.SpecialistEntity_
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.data.specialist.SpecialistResponseRies
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.models.data.specialist.contact.PhonebookContactResponse
import com.core.models.di.SpecialistBox
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.network.CountResponse
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import network.Http
import network.dsl.QueriesBuilders

class SpecialistRepositoryImpl(
	@SpecialistBox private val specialistBox: Box<SpecialistEntity>,
	private val http: Http
) : SpecialistRepository {

	override fun getById(id: Long): Single<Specialist> {
		// If the cache read fails, for example because the id is absent and fromCallable emits an
		// error for null, the network load is used instead.
		return if (isSpecialistUpdatedRecently(id)) {
			getByIdFromCache(id)
				.onErrorResumeNext { getByIdFromNetwork(id) }
		} else {
			getByIdFromNetwork(id)
		}
	}

	override fun getByIds(ids: List<Long>): Single<List<Specialist>> {
		// Single.just reads the box when this method is called, not when the Single is subscribed,
		// unlike getByIdFromCache.
		return Single.just(specialistBox[ids].map { it.toDomain() })
	}

	override fun getByIdFromNetwork(id: Long): Single<Specialist> {
		// Asks the list endpoint for at most one row matching the id. An empty list fails with
		// EmptyResponseResultException, and a success is cached.
		return http.get<Single<List<SpecialistResponseRies>>>("v1/users/list") {
			QueriesBuilders(this).apply {
				"limit" to 1
				"offset" to 0
				"filter" to FilterBuilder().apply { "id" equals id }.build()
			}
		}
			.map { list -> list.map { it.toDomain() } }
			.map { it.firstOrNull() ?: throw EmptyResponseResultException("Specialist id = $id") }
			.doOnSuccess(::put)
	}

	override fun getByIdsFromNetwork(
		ids: List<Long>,
		paginationParams: PaginationParams
	): Single<List<Specialist>> {
		// Uses the same endpoint with an id-in-list filter, paged and sorted by fio ascending. The
		// whole page is stored in the box.
		return http.get<Single<List<SpecialistResponseRies>>>(
			path = "v1/users/list",
			builder = {
				QueriesBuilders(this).apply {
					"limit" to paginationParams.limit
					"offset" to paginationParams.offset
					"filter" to FilterBuilder().apply { "id" inLongList ids }.build()
					"order_by" to OrderBuilder().apply { "fio" by OrderBuilder.Ordering.ASC }.build()
				}
			}
		)
			.map { list -> list.map { it.toDomain() } }
			.doOnSuccess(::put)
	}

	override fun getByPhone(phoneNumber: String): Single<PhonebookContact?> {
		return http.get<Single<List<PhonebookContactResponse>>>("v2/staff/phonebook") {
			QueriesBuilders(this).apply {
				"search" to phoneNumber.replace("+7", "8")
			}
		}
			.map<PhonebookContact?> { it.first().toDomain() }
	}

	override fun getSpecialistsCount(specialistFilter: SpecialistFilter): Single<Int> {
		return http.get<Single<CountResponse>>("v1/users/list") {
			// The same list endpoint with count set to 1 is decoded as a CountResponse, using the
			// same filter as the paged query.
			QueriesBuilders(this).apply {
				"filter" to specialistFilter.toRequest()
				"count" to 1
			}
		}
			.map { it.count.toInt() }
	}

	override fun getSimpleSpecialistsFromNetwork(
		paginationParams: PaginationParams,
		specialistFilter: SpecialistFilter
	): Single<List<Specialist>> {
		// Nothing here is written to the box.
		return http.get<Single<List<SpecialistResponseRies>>>("v1/users/list") {
			QueriesBuilders(this).apply {
				"limit" to paginationParams.limit
				"offset" to paginationParams.offset
				"filter" to specialistFilter.toRequest()
				"order_by" to OrderBuilder().apply { "fio" by OrderBuilder.Ordering.ASC }.build()
			}
		}
			.map { list -> list.map { it.toDomain() } }
	}

	fun getByIdFromCache(id: Long): Single<Specialist> {
		return Single.fromCallable { specialistBox[id] }
			.map { it.toDomain() }
	}


	override fun put(specialist: Specialist) {
		specialistBox.put(specialist.toDb())
	}

	override fun put(specialists: List<Specialist>) {
		specialistBox.put(specialists.map { it.toDb() })
	}

	// A cached record counts as fresh if it was updated within the last four days
	private fun isSpecialistUpdatedRecently(id: Long): Boolean {
		// dateUpdated is stored as text, so the cutoff is formatted in the same fixed-width,
		// year-first pattern. That lets the string comparison follow time order.
		val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleInteractor.locale)
		val calendar = Calendar.getInstance()
		calendar.add(Calendar.DATE, -4)
		val date = df.format(calendar.time)
		// use closes the query after findFirst. A record passes only if its id matches and its
		// stored time sorts after the cutoff.
		val specialist = specialistBox.query()
			.equal(SpecialistEntity_.id, id)
			.greater(
				SpecialistEntity_.dateUpdated,
				date,
				QueryBuilder.StringOrder.CASE_INSENSITIVE
			)
			.build()
			.use { it.findFirst() }
		return specialist != null
	}
}
