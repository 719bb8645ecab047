/*
 * Stores bottom tab visibility in a relay that starts at true. show() pushes new values, and
 * observers get the latest value followed by changes only.
 */
package com.veltario.coreandroid.bottomtabvisibility

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BottomTabVisibilityController {
    private val relay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    fun show(isShow: Boolean) {
        relay.accept(isShow)
    }

    fun observeVisibility(): Observable<Boolean> {
        // hide() exposes the relay only as an Observable, and distinctUntilChanged drops repeats.
        // For example, calling show(true) while the value is already true emits nothing new.
        return relay.hide().distinctUntilChanged()
    }
}
