/*
 * Holds the current top bar state, starting at NONE, and replays the latest state to each new
 * observer such as ShowsPresenter.
 */
package com.mirarel.featuresold.shows

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ShowsTopBarHolder {

    private val topBarState = BehaviorRelay.createDefault<ShowsTopBarState>(ShowsTopBarState.NONE)

    fun observeTopBarState(): Observable<ShowsTopBarState> = topBarState.hide()

    fun setTopBarState(value: ShowsTopBarState) {
        topBarState.accept(value)
    }

}
