package com.mirarel.features.bottomtabs

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Hands tab selections requested outside the bottom tabs (deeplinks, pushes, screens) to the
 * bottom tabs screen. The latest request is replayed to the screen when it resumes.
 */
class BottomTabHolder {

    private val relay = BehaviorRelay.createDefault(BottomDeeplinkData(-1, null))

    fun observeChangingSelectTab(): Observable<BottomDeeplinkData> = relay.hide()

    fun setSelectTab(data: BottomDeeplinkData) {
        relay.accept(data)
    }
}
