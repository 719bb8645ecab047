/*
 * Lists the states PhoneBookSearchView.render can draw: an error, loading, nothing found, search
 * results, or recent contacts and searches. Every list defaults to empty.
 */
package com.mirarel.featuresold.phonebook.search

import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.element.CardPeopleBoxElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement

sealed class PhoneBookSearchState {

	class Error(val error: Throwable) : PhoneBookSearchState()

	object Progress : PhoneBookSearchState()

	object Empty : PhoneBookSearchState()

	/**
	 * query is private, but as a data class constructor property it still counts in equals, so
	 * results with the same list for different queries are not equal.
	 */
	data class SearchResult(private val query: String = String.empty(),
							val specialists: List<Any> = emptyList())
		: PhoneBookSearchState()

	data class LatestSearches(val latestContacts: List<CardPeopleBoxElement> = emptyList(),
							  val latestSearches: List<CellElement> = emptyList())
		: PhoneBookSearchState()

}
