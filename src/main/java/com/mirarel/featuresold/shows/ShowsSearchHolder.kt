/*
 * Keeps the latest search query in a relay that replays it to new observers, starting with an
 * empty query on page 0.
 */
package com.mirarel.featuresold.shows

import com.core.stuffs.string.empty
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ShowsSearchHolder {

    private val query = BehaviorRelay.createDefault<ShowsQuery>(ShowsQuery())

    fun setQuery(showsQuery: ShowsQuery) {
        query.accept(showsQuery)
    }

    fun observeQuery(): Observable<ShowsQuery> =
        query.hide()

    fun getQuery(): ShowsQuery? = query.value

    data class ShowsQuery(
        private val page: Int = 0,
        val value: String = String.empty()
    ) {
        /**
         * Page 0 gives type 1 and any other page gives 0; for example, page 1 gives 0.
         */
        val showsType: Int
            get() = if (page == 0) 1 else 0
    }
}
