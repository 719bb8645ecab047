/*
 * Holds the ads selection state in three relays, each seeded with a default, so a subscriber gets
 * the current value at once and every later change after it.
 */
package com.mirarel.featuresold.ads.generalads

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class AdsSelectHolder {
    private val adsUpdateStatusBehaviour = BehaviorRelay.createDefault(false)

    private val isAdsTopBarSelectMode = BehaviorRelay.createDefault(false)
    private val adsCountRelay = BehaviorRelay.createDefault(0)

    var adsCount: Int
        get() = adsCountRelay.value!!
        set(state) = adsCountRelay.accept(state)

    fun observeAdsCount(): Observable<Int> =
        adsCountRelay.hide()

    fun setUpdateStatus(status: Boolean) = adsUpdateStatusBehaviour.accept(status)

    fun observeUpdateStatus(): Observable<Boolean> =
        adsUpdateStatusBehaviour.hide()

    var adsTopBarMode: Boolean
        get() = isAdsTopBarSelectMode.value!!
        set(isSelect) {
            isAdsTopBarSelectMode.accept(isSelect)
        }

    fun observeAdsTopBarMode(): Observable<Boolean> =
        isAdsTopBarSelectMode.hide()
}
