/*
 * States the phone book search screen renders: recent contacts and searches, search results,
 * progress, empty and error.
 */
package com.mirarel.features.phonebook.search

import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.element.CardPeopleBoxElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement

sealed class PhoneBookSearchState {
    data class LatestSearches(
        val latestContacts: List<CardPeopleBoxElement> = listOf(),
        val latestSearches: List<CellElement> = listOf()
    ) : PhoneBookSearchState()

    /**
     * The private query still counts in the generated equals and hashCode, so equal lists under
     * different queries differ.
     */
    data class SearchResult(
        private val query: String = String.empty(),
        val specialists: List<Any> = listOf()
    ) : PhoneBookSearchState()

    object Progress : PhoneBookSearchState()
    object Empty : PhoneBookSearchState()
    class Error(val error: Throwable) : PhoneBookSearchState()
}
