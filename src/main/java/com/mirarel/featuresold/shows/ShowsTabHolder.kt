/*
 * Holds whether the tab bar is visible, starting at true, and replays the latest value to each new
 * observer.
 */
package com.mirarel.featuresold.shows

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ShowsTabHolder {

    private val tabRelay = BehaviorRelay.createDefault<Boolean>(true)

    fun observeTabRelay(): Observable<Boolean> =
        tabRelay.hide()

    fun setVisibilityTab(isVisible: Boolean) {
        tabRelay.accept(isVisible)
    }
}
