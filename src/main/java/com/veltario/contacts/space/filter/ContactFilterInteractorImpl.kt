/*
 * Serves the phonebook filter screens by delegation: filter reads, saves and resets go to
 * ContactFilterRepository, while counts, pages and realtor search go to ContactRepository, which
 * gets the users calls for the VELTARIO specialist type and the alien-realtor calls for any other.
 * filledFilterFieldsCount and sendFilterEvents both compare against the saved filter, so their
 * answers change once saveFilter or a subscribed clear has run.
 */
package com.veltario.contacts.space.filter

import com.core.models.data.specialist.BaseContact
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.utils.differsFrom
import com.quararo.applicationcity.ApplicationCityInteractor
import com.talmetec.AnalyticsInteractor
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.space.ContactRepository
import com.veltario.models.data.phonebook.SpecialistFilter
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedRealtor
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Veltario specialists are the space users; other agencies and other realtors are both alien
 * realtors there.
 */
class ContactFilterInteractorImpl(
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val contactFilterRepository: ContactFilterRepository,
    private val contactRepository: ContactRepository
) : ContactFilterInteractor {

    override fun getFilter(): SpecialistFilter = contactFilterRepository.getFilter()

    override fun clear(): Completable = contactFilterRepository.clear()

    override fun saveFilter(filter: SpecialistFilter) = contactFilterRepository.saveFilter(filter)

    /**
     * Every specialist type but VELTARIO takes the else branch.
     */
    override fun getCount(filter: SpecialistFilter): Single<Int> =
        when (filter.specialistType) {
            SpecialistType.VELTARIO -> contactRepository.getUserCount(filter)
            else -> contactRepository.getAlienRealtorsCount(filter)
        }

    override fun getContacts(
        filter: SpecialistFilter,
        paginationParams: PaginationParams
    ): Single<List<BaseContact>> {
        // Only the copy carries this page's limit and offset; the caller's filter is left as it
        // was, so it can be reused for the next page or for getCount.
        val pageFilter = filter.copy(limit = paginationParams.limit, offset = paginationParams.offset)
        return when (filter.specialistType) {
            SpecialistType.VELTARIO -> contactRepository.getUsers(pageFilter)
            else -> contactRepository.getAlienRealtors(pageFilter)
        }
    }

    /**
     * The city counts only when it differs from the application city; the type is never counted.
     */
    override fun filledFilterFieldsCount(): Int {
        // Example: a filter for another city with departmentIds [3], positionIds null and
        // agencyIds empty yields true, true, false, false, so 2. A null city gives a null id,
        // which counts unless getCityId() also returns null.
        return with(getFilter()) {
            listOf(
                city?.id != applicationCityInteractor.getCityId(),
                !departmentIds.isNullOrEmpty(),
                !positionIds.isNullOrEmpty(),
                !agencyIds.isNullOrEmpty()
            ).count { it }
        }
    }

    override fun sendFilterEvents(newFilter: SpecialistFilter) {
        val filter = getFilter()

        // Switching to VELTARIO sends nothing; only a change to another type is reported.
        if (newFilter.specialistType != filter.specialistType && newFilter.specialistType != SpecialistType.VELTARIO)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_CONTACT_TYPE)
        // Compares whole city objects, not ids as filledFilterFieldsCount does; picking the
        // application city sends nothing.
        if (newFilter.city != filter.city && newFilter.city != applicationCityInteractor.get())
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_CITY)
        // orEmpty turns null lists into empty ones, so differsFrom always receives two lists.
        if (newFilter.departmentIds.orEmpty() differsFrom filter.departmentIds.orEmpty())
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_DEPARTMENT)
        if (newFilter.positionIds.orEmpty() differsFrom filter.positionIds.orEmpty())
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_POSITION)
        if (newFilter.agencyIds.orEmpty() differsFrom filter.agencyIds.orEmpty())
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_AGENCY)
    }

    override fun searchRecommendedRealtor(
        ticketTypeId: Long,
        estateOfficeId: Long,
        estateTypeId: Long?,
        isNewBuilding: Boolean
    ): Single<RecommendedRealtor> =
        contactRepository.searchRecommendedRealtor(ticketTypeId, estateOfficeId, estateTypeId, isNewBuilding)
}
