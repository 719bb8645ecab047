package com.veltario.contacts.space.filter

import com.veltario.models.data.phonebook.SpecialistFilter
import io.reactivex.Completable

/**
 * The saved filter is the one the holder keeps, so the filter screen and the lists share it.
 */
class ContactFilterRepositoryImpl(
    private val contactFilterHolder: ContactFilterHolder
) : ContactFilterRepository {

    override fun getFilter(): SpecialistFilter = contactFilterHolder.get()

    override fun clear(): Completable =
        Completable.fromAction { contactFilterHolder.newFilter(contactFilterHolder.default()) }

    override fun saveFilter(filter: SpecialistFilter) = contactFilterHolder.newFilter(filter)
}
