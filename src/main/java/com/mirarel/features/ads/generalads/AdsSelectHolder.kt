/*
 * Keeps shared ads-screen state in three BehaviorRelays, each starting from a default. Setters
 * push values, and hidden Observables replay the latest value to new subscribers without letting
 * them push.
 */
package com.mirarel.features.ads.generalads

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class AdsSelectHolder {

    var adsCount: Int
        get() {
            // The relay starts with 0, so value is never null and the !! cannot throw.
            return adsCountRelay.value!!
        }
        set(value) {
            adsCountRelay.accept(value)
        }
    private val adsUpdateStatusBehaviour = BehaviorRelay.createDefault(false)
    /**
     * The first value means the top bar is visible; the second means select mode is on.
     */
    private val isAdsTopBarSelectMode = BehaviorRelay.createDefault(Pair(false, false))
    private val adsCountRelay = BehaviorRelay.createDefault(0)

    fun observeAdsCount(): Observable<Int> {
        return adsCountRelay.hide()
    }

    fun setUpdateStatus(status: Boolean) {
        adsUpdateStatusBehaviour.accept(status)
    }

    fun observeUpdateStatus(): Observable<Boolean> {
        return adsUpdateStatusBehaviour.hide()
    }

    fun setAdsTopBarMode(isVisible: Boolean, isSelect: Boolean) {
        isAdsTopBarSelectMode.accept(Pair(isVisible, isSelect))
    }

    fun observeAdsTopBarMode(): Observable<Pair<Boolean, Boolean>> {
        return isAdsTopBarSelectMode.hide()
    }

    fun getAdsTopBarMode(): Pair<Boolean, Boolean> {
        return isAdsTopBarSelectMode.value!!
    }
}
