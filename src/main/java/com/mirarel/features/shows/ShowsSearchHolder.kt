/*
 * Holds the latest query and page in a relay that replays it to new observers; the presenter
 * writes it, and readers observe or poll it. It starts on page 0 with an empty query.
 */
package com.mirarel.features.shows

import com.core.stuffs.string.empty
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ShowsSearchHolder {

  private val queryRelay = BehaviorRelay.createDefault<ShowsQuery>(ShowsQuery())

  fun setQuery(showsQuery: ShowsQuery) {
    queryRelay.accept(showsQuery)
  }

  fun observeQuery(): Observable<ShowsQuery> = queryRelay.hide()

  fun getQuery(): ShowsQuery? = queryRelay.value

  /**
   * The page is private, so consumers see only showsType and the text.
   */
  data class ShowsQuery(
    private val page: Int = 0,
    val value: String = String.empty()
  ) {
    // Buyers page (0) maps to type 1, any other page to type 0
    val showsType: Int
      get() = when (page) {
        0 -> 1
        else -> 0
      }
  }

}
