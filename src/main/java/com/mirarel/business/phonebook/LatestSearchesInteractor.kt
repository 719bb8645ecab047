/*
 * Serves latest-search history by passing each call unchanged to LatestSearchesRepository. Callers
 * can observe the LatestSearches stream, record a query or a contact id, and clear queries and
 * contacts separately.
 */
package com.mirarel.business.phonebook

import com.core.models.data.latestsearches.LatestSearches
import com.mirarel.data.phonebook.LatestSearchesRepository
import io.reactivex.Observable

class LatestSearchesInteractor(
    private val latestSearchesRepository: LatestSearchesRepository
) {

    fun observe(): Observable<LatestSearches> {
        return latestSearchesRepository.observe()
    }

    fun putQuery(query: String) {
        latestSearchesRepository.putQuery(query)
    }

    fun putContact(id: Long) {
        latestSearchesRepository.putContact(id)
    }

    fun clearQueries() {
        latestSearchesRepository.clearQueries()
    }

    fun clearContacts() {
        latestSearchesRepository.clearContacts()
    }
}
