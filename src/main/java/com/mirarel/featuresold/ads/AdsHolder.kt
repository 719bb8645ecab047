package com.mirarel.featuresold.ads

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Tells the old ads list that an ad screen changed an ad, so the list reloads.
 */
class AdsHolder {

    private val needRefreshRelay = BehaviorRelay.createDefault(false)

    fun observeRefresh(): Observable<Boolean> = needRefreshRelay.hide()

    fun setNeedRefresh(needRefresh: Boolean) {
        needRefreshRelay.accept(needRefresh)
    }
}
