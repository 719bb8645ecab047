/*
 * Declares the specialist data source behind the interactor: writes for one or many specialists,
 * reads by id, ids or phone with network variants, and filter-based queries that return a count or
 * a list.
 */
package com.quararo.specialist

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface SpecialistRepository {
    fun put(specialist: Specialist)
    fun put(specialists: List<Specialist>)
    fun getById(id: Long): Single<Specialist>
    fun getByIds(ids: List<Long>): Single<List<Specialist>>
    fun getByIdFromNetwork(id: Long): Single<Specialist>
    fun getByIdsFromNetwork(
        ids: List<Long>,
        paginationParams: PaginationParams
    ): Single<List<Specialist>>
    fun getByPhone(phoneNumber: String): Single<PhonebookContact?>

    fun getSpecialistsCount(
        specialistFilter: SpecialistFilter
    ): Single<Int>

    /**
     * Takes the same SpecialistFilter as getSpecialistsCount, plus paging parameters.
     */
    fun getSimpleSpecialistsFromNetwork(
        paginationParams: PaginationParams,
        specialistFilter: SpecialistFilter
    ): Single<List<Specialist>>
}
