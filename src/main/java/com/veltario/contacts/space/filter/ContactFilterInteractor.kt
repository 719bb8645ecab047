/*
 * Contract for the phonebook filter screens: read, save and reset the saved filter, count and page
 * contacts for a filter, and look up a recommended realtor.
 */
package com.veltario.contacts.space.filter

import com.core.models.data.specialist.BaseContact
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.phonebook.SpecialistFilter
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedRealtor
import io.reactivex.Completable
import io.reactivex.Single

interface ContactFilterInteractor {
    fun getFilter(): SpecialistFilter
    fun clear(): Completable
    fun saveFilter(filter: SpecialistFilter)
    fun getCount(filter: SpecialistFilter): Single<Int>
    fun getContacts(
        filter: SpecialistFilter,
        paginationParams: PaginationParams
    ): Single<List<BaseContact>>

    /**
     * How many filter fields differ from their defaults.
     */
    fun filledFilterFieldsCount(): Int

    /**
     * Compares against the currently saved filter, so call it before saveFilter.
     */
    fun sendFilterEvents(newFilter: SpecialistFilter)

    /**
     * These defaults serve every call made through this interface; Kotlin forbids the override
     * from declaring its own, so estateTypeId is null and isNewBuilding false when omitted.
     */
    fun searchRecommendedRealtor(
        ticketTypeId: Long,
        estateOfficeId: Long,
        estateTypeId: Long? = null,
        isNewBuilding: Boolean = false
    ): Single<RecommendedRealtor>
}
