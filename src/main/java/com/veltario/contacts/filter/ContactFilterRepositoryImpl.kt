package com.veltario.contacts.filter

import com.core.models.data.specialist.SpecialistFilter
import com.quararo.applicationcity.ApplicationCityInteractor
import io.reactivex.Completable

/**
 * The saved filter is the one the holder keeps, so the filter screen and the lists share it.
 */
internal class ContactFilterRepositoryImpl(
    private val contactFilterHolder: ContactFilterHolder,
    private val applicationCityInteractor: ApplicationCityInteractor
) : ContactFilterRepository {

    override fun getFilter(): SpecialistFilter = contactFilterHolder.get()

    /**
     * Puts back the default filter, which sets only the application city.
     */
    override fun clear(): Completable =
        Completable.fromAction { contactFilterHolder.newFilter(SpecialistFilter(city = applicationCityInteractor.get())) }

    override fun saveFilter(filter: SpecialistFilter) = contactFilterHolder.newFilter(filter)
}
