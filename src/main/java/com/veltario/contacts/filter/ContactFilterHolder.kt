/*
 * Keeps the current contact filter in a BehaviorRelay and mirrors it as Gson JSON in key-value
 * storage under a single key. newFilter both emits and persists the filter, while get prefers the
 * in-memory value and otherwise reads storage back.
 */
package com.veltario.contacts.filter

import com.core.models.data.specialist.SpecialistFilter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage

class ContactFilterHolder(
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val keyValueStorage: KeyValueStorage,
    private val gson: Gson
) {

    private val filterRelay = BehaviorRelay.create<SpecialistFilter>()

    fun newFilter(filter: SpecialistFilter) {
        filterRelay.accept(filter)
        // Runs after accept because save serialises the relay's current value; in the reverse
        // order it would store the previous filter.
        save()
    }

    fun get(): SpecialistFilter {
        // restore does not push into the relay, so until newFilter is called, each get reads and
        // parses storage again.
        return filterRelay.value ?: restore()
    }

    protected fun save() {
        keyValueStorage.putString(CONTACT_FILTER, gson.toJson(filterRelay.value))
    }

    protected fun restore(): SpecialistFilter {
        val contactAsString = keyValueStorage.getString(CONTACT_FILTER)
        val contact = if (contactAsString != null)
            gson.fromJson(contactAsString, SpecialistFilter::class.java)
        else
            null
        // With nothing stored, it falls back to a filter holding only the current application
        // city.
        return contact ?: SpecialistFilter(city = applicationCityInteractor.get())
    }

    private companion object {
        const val CONTACT_FILTER = "CONTACT_FILTER"
    }
}
