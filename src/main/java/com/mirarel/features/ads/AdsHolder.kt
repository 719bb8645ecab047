/*
 * Holds a refresh flag in a relay that starts as false, replays its latest value to each new
 * subscriber and is exposed only as a read-only Observable.
 */
package com.mirarel.features.ads

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class AdsHolder {

    private val needRefreshRelay = BehaviorRelay.createDefault(false)

    fun observeRefresh(): Observable<Boolean> = needRefreshRelay.hide()

    fun setNeedRefresh(needRefresh: Boolean) {
        needRefreshRelay.accept(needRefresh)
    }
}
