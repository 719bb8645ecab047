/*
 * Shares the top bar state, starting at NONE; the presenter skips this replayed first value and
 * records later ones per page.
 */
package com.mirarel.features.shows

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ShowsTopBarHolder {

  private val topBarState = BehaviorRelay.createDefault<ShowsTopBarState>(ShowsTopBarState.NONE)

  fun observeTopBarState(): Observable<ShowsTopBarState> = topBarState.hide()

  fun setTopBarState(value: ShowsTopBarState) {
    topBarState.accept(value)
  }

}
