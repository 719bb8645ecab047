/*
 * Passes filter storage through to ContactFilterRepository and passes contact counts and pages
 * through to ContactRepository. On top of that it adds two computations over the stored filter.
 * filledFilterFieldsCount counts the fields that differ from an empty filter in the application's
 * city. sendFilterEvents sends one analytics event for each field that a new filter changes
 * relative to the stored one. Both read the repository's filter at call time, so they see a
 * pending filter only after saveFilter.
 */
package com.veltario.contacts.filter

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.BaseContact
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.differsFrom
import com.core.stuffs.utils.differsFrom
import com.veltario.contacts.ContactRepository
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.quararo.applicationcity.ApplicationCityInteractor

import io.reactivex.Completable
import io.reactivex.Single

internal class ContactFilterInteractorImpl(
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val contactFilterRepository: ContactFilterRepository,
    private val contactRepository: ContactRepository
) : ContactFilterInteractor {

    override fun getFilter(): SpecialistFilter {
        return contactFilterRepository.getFilter()
    }

    override fun clear(): Completable {
        return contactFilterRepository.clear()
    }

    override fun saveFilter(filter: SpecialistFilter) {
        contactFilterRepository.saveFilter(filter)
    }

    override fun getCount(filter: SpecialistFilter): Single<Int> {
        return contactRepository.getCount(filter)
    }

    override fun getContacts(
        filter: SpecialistFilter,
        paginationParams: PaginationParams
    ): Single<List<BaseContact>> {
        return contactRepository.getContacts(filter, paginationParams)
    }

    /**
     * Counts 11 conditions, and specialistType is not among them. The city counts as set when its
     * id differs from the application city id, which includes a null city while getCityId returns
     * a value. Example: a stored filter with the app city, two departments and an empty phone
     * gives 1.
     */
    override fun filledFilterFieldsCount(): Int {
        return with(getFilter()) {
            listOf(
                id != null,
                city?.id != applicationCityInteractor.getCityId(),
                !departments.isNullOrEmpty(),
                !positions.isNullOrEmpty(),
                !address.isNullOrEmpty(),
                !codeOrFio.isNullOrEmpty(),
                !phone.isNullOrEmpty(),
                !email.isNullOrEmpty(),
                !managerCodeOrFio.isNullOrEmpty(),
                !site.isNullOrEmpty(),
                !agencies.isNullOrEmpty()
            ).count { it }
        }
    }

    /**
     * Compares against the repository's filter, so it must run before saveFilter(newFilter). If it
     * runs after, every comparison is equal and nothing is sent. When several fields change,
     * several events go out in the order of the checks below.
     */
    override fun sendFilterEvents(newFilter: SpecialistFilter) {
        val filter = getFilter()

        // Switching the type back to VELTARIO sends no event.
        if (newFilter.specialistType != filter.specialistType && newFilter.specialistType != SpecialistType.VELTARIO)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_CONTACT_TYPE)
        // The city check uses equals on the city objects. It skips the event when the new city is
        // the application city, even if that differs from the stored one.
        if (newFilter.city != filter.city && newFilter.city != applicationCityInteractor.get())
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_CITY)
        // differsFrom comes from two imports, string and utils, and the overload is picked by the
        // field's type.
        if (newFilter.departments differsFrom filter.departments)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_DEPARTMENT)
        if (newFilter.codeOrFio differsFrom filter.codeOrFio)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_CODE_OR_FIO)
        if (newFilter.positions differsFrom filter.positions)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_POSITION)
        if (newFilter.phone differsFrom filter.phone)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_PHONE)
        if (newFilter.email differsFrom filter.email)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_EMAIL)
        if (newFilter.managerCodeOrFio differsFrom filter.managerCodeOrFio)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_MANAGER_CODE_OR_FIO)
        if (newFilter.address differsFrom filter.address)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_ADDRESS)
        if (newFilter.site differsFrom filter.site)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_SITE)
        if (newFilter.agencies differsFrom filter.agencies)
            AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACT_FILTER_AGENCY)
    }
}
