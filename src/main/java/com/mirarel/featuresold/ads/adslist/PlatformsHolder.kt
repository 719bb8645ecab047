/*
 * Keeps the latest SitesUpload list in a BehaviorRelay that starts empty, so readers always get a
 * list, and set replaces it whole.
 */
package com.mirarel.featuresold.ads.adslist

import com.dorroro.ads.data.domain.SitesUpload
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

class PlatformsHolder {

    private val platformsRelay: BehaviorRelay<List<SitesUpload>> = BehaviorRelay.createDefault(listOf())

    fun set(items: List<SitesUpload>) = platformsRelay.accept(items)

    /**
     * Emits the current list once and completes, without waiting for later set calls.
     */
    fun get(): Single<List<SitesUpload>> = platformsRelay.firstOrError()

    fun getPlatformsList(): List<SitesUpload> = platformsRelay.value
}
