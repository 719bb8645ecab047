/*
 * Holds a refresh flag in a BehaviorRelay that starts at false and replays its latest value to
 * each new observer.
 */
package com.mirarel.features.selectedobjects.compareobjects.holder

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Holder for compare flow application
 */
class CompareHolder @Inject constructor() {

    private val needRefreshRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Observe need refresh
     */
    fun observeRefresh(): Observable<Boolean> {
        // hide() keeps callers from casting back and pushing values.
        return needRefreshRelay.hide()
    }

    /**
     * Set need refresh
     */
    fun setNeedRefresh(needRefresh: Boolean) {
        needRefreshRelay.accept(needRefresh)
    }
}
