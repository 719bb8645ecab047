/*
 * Keeps one phonebook filter: newFilter publishes it to a BehaviorRelay and saves it as Gson JSON,
 * while get answers from the relay, else from storage, else from the city-only default.
 */
package com.veltario.contacts.space.filter

import com.dratatix.KeyValueStorage
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.quararo.applicationcity.ApplicationCityInteractor
import com.veltario.models.data.phonebook.SpecialistFilter

/**
 * The space phonebook filter, kept in memory and in the key-value storage.
 */
class ContactFilterHolder(
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val keyValueStorage: KeyValueStorage,
    private val gson: Gson
) {

    private val filterRelay = BehaviorRelay.create<SpecialistFilter>()

    fun newFilter(filter: SpecialistFilter) {
        filterRelay.accept(filter)
        keyValueStorage.putString(SPACE_CONTACT_FILTER, gson.toJson(filter))
    }

    fun get(): SpecialistFilter {
        // restore() does not fill the relay, so until newFilter runs each call reads and parses
        // storage again.
        return filterRelay.value ?: restore()
    }

    /**
     * The default filter sets only the application city.
     */
    fun default(): SpecialistFilter = SpecialistFilter(city = applicationCityInteractor.get())

    private fun restore(): SpecialistFilter {
        // A stored string that Gson cannot parse throws from here, as nothing catches it.
        val filter = keyValueStorage.getString(SPACE_CONTACT_FILTER)
            ?.let { gson.fromJson(it, SpecialistFilter::class.java) }
        return filter ?: default()
    }

    private companion object {
        const val SPACE_CONTACT_FILTER = "SPACE_CONTACT_FILTER"
    }
}
