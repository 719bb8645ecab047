/*
 * Serves contact lists, single contacts and counts by picking a data source from the filter's
 * specialist type: VELTARIO reads go to SpecialistRepository, while OTHER_AGENCIES and
 * OTHER_REALTORS go to HTTP list endpoints whose JSON is mapped to domain contacts. getContact
 * reuses getContacts with a one-item page and the same type switch. Each count calls the matching
 * list path with a count query, so lists and counts for a filter come from the same source.
 * Phonebook search is separate and uses only paging values and a search string.
 */
package com.veltario.contacts

import com.core.models.data.exceptions.EmptyResponseResultException
import com.core.models.data.specialist.BaseContact
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.data.specialist.agency.AgencyResponse
import com.core.models.data.specialist.agent.AgentResponse
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.models.data.specialist.contact.PhonebookContactResponse
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.network.CountResponse
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.specialist.SpecialistRepository
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders

class ContactRepositoryImpl(
    private val specialistRepository: SpecialistRepository,
    private val http: Http
) : ContactRepository {

    /**
     * Builds a filter from the id and type and asks getContacts for a page built as
     * PaginationParams(1, 0), then keeps the first element; an empty result becomes an
     * EmptyResponseResultException carrying the filter text, so the Single fails rather than
     * emitting nothing.
     */
    override fun getContact(id: Long, specialistType: SpecialistType): Single<BaseContact> {
        val filter = SpecialistFilter(id, specialistType = specialistType)

        return getContacts(
            filter = filter,
            paginationParams = PaginationParams(1, 0)
        ).map { it.firstOrNull() ?: throw EmptyResponseResultException("SpecialistFilter = $filter") }

    }

    override fun getContacts(filter: SpecialistFilter, paginationParams: PaginationParams): Single<List<BaseContact>> {
        // The when is used as a value with no else branch, so it must cover every SpecialistType;
        // a new type needs a branch here and in getCount.
        return when(filter.specialistType) {
            SpecialistType.VELTARIO -> getSpecialists(filter, paginationParams)
            SpecialistType.OTHER_AGENCIES -> getAgencies(filter, paginationParams)
            SpecialistType.OTHER_REALTORS -> getAgents(filter, paginationParams)
        }
    }

    /**
     * The same type switch as getContacts, so a count and its list query for one filter go to the
     * same source.
     */
    override fun getCount(filter: SpecialistFilter): Single<Int> {
        return when(filter.specialistType) {
            SpecialistType.VELTARIO -> specialistRepository.getSpecialistsCount(filter)
            SpecialistType.OTHER_AGENCIES -> getAgenciesCount(filter)
            SpecialistType.OTHER_REALTORS -> getAgentsCount(filter)
        }
    }

    private fun getSpecialists(filter: SpecialistFilter, paginationParams: PaginationParams): Single<List<BaseContact>> {
        return specialistRepository
            .getSimpleSpecialistsFromNetwork(paginationParams, filter)
            .map { it }
    }

    private fun getAgencies(filter: SpecialistFilter, paginationParams: PaginationParams): Single<List<BaseContact>> {
        // Sends limit, offset, the filter's request form and a name-ascending order as query
        // parameters, then maps each AgencyResponse to its domain contact.
        return http.get<Single<List<AgencyResponse>>>("v2/agencies/list") {
            val queries = QueriesBuilders(this)
            queries.to("limit", paginationParams.limit)
            queries.to("offset", paginationParams.offset)
            queries.to("filter", filter.toRequest())
            queries.to("order_by", OrderBuilder().apply { "name" by OrderBuilder.Ordering.ASC }.build())

        }.map { agencies -> agencies.map { it.toDomain() } }
    }

    private fun getAgents(filter: SpecialistFilter, paginationParams: PaginationParams): Single<List<BaseContact>> {
        // The same query shape as getAgencies, but against the over-agencies path with
        // AgentResponse items.
        return http.get<Single<List<AgentResponse>>>("v2/over-agencies/list") {
            val queries = QueriesBuilders(this)
            queries.to("limit", paginationParams.limit)
            queries.to("offset", paginationParams.offset)
            queries.to("filter", filter.toRequest())
            queries.to("order_by", OrderBuilder().apply { "name" by OrderBuilder.Ordering.ASC }.build())

        }.map { agents -> agents.map { it.toDomain() } }
    }

    private fun getAgenciesCount(filter: SpecialistFilter): Single<Int> {
        // Calls the agencies list path with count set to 1 and the filter, but with no paging or
        // ordering, and reads the reply as a CountResponse whose count is converted with toInt.
        return http.get<Single<CountResponse>>("v2/agencies/list") {
            val queries = QueriesBuilders(this)
            queries.to("count", 1)
            queries.to("filter", filter.toRequest())

        }.map { it.count.toInt() }
    }

    private fun getAgentsCount(filter: SpecialistFilter): Single<Int> {
        // The over-agencies counterpart of getAgenciesCount, matching the path used by getAgents.
        return http.get<Single<CountResponse>>("v2/over-agencies/list") {
            val queries = QueriesBuilders(this)
            queries.to("count", 1)
            queries.to("filter", filter.toRequest())

        }.map { it.count.toInt() }
    }

    /**
     * Ignores SpecialistFilter and specialist type; the search text comes from
     * paginationParams.query and is sent with limit and offset.
     */
    override fun findByQuery(paginationParams: PaginationParams): Single<List<PhonebookContact>> {
        return http.get<Single<List<PhonebookContactResponse>>>("v2/staff/phonebook") {
            val queries = QueriesBuilders(this)
            queries.to("limit", paginationParams.limit)
            queries.to("offset", paginationParams.offset)
            queries.to("search", paginationParams.query)

        }.map { contact -> contact.map { it.toDomain() } }
    }


}
