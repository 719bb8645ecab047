/*
 * Holds the current ticket search filter in a BehaviorRelay, so each new observer first gets the
 * latest filter and then every later one. Until set is called, that latest filter is a default
 * SearchTicketsFilter.
 */
package com.quararo.ticketsries.ticketsfilter

import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Singleton

@Singleton
class SearchTicketsFilterHolder {
    private val filterRelay: BehaviorRelay<SearchTicketsFilter> = BehaviorRelay.createDefault(
        SearchTicketsFilter()
    )

    fun set(searchTicketsFilter: SearchTicketsFilter) {
        filterRelay.accept(searchTicketsFilter)
    }

    /**
     * hide() lets callers only read the filter; they can change it only through set or clear.
     */
    fun observe(): Observable<SearchTicketsFilter> = filterRelay.hide()

    /**
     * Lazy: the empty filter is pushed only when the returned Completable is subscribed.
     */
    fun clear(): Completable =
        Completable.fromCallable { filterRelay.accept(SearchTicketsFilter.getEmptyFilter()) }
}
