/*
 * Contract for reading, saving and resetting the phonebook filter; reset comes back as a
 * Completable.
 */
package com.veltario.contacts.space.filter

import com.veltario.models.data.phonebook.SpecialistFilter
import io.reactivex.Completable

interface ContactFilterRepository {
    fun getFilter(): SpecialistFilter
    fun clear(): Completable
    fun saveFilter(filter: SpecialistFilter)
}
