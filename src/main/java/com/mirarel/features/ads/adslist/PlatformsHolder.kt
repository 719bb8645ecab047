/*
 * Caches the latest platform list in a relay that starts empty, so reads never wait.
 */
package com.mirarel.features.ads.adslist

import com.veltario.models.data.ads.platforms.Platform
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

class PlatformsHolder {
    private val platformsRelay = BehaviorRelay.createDefault<List<Platform>>(
        emptyList()
    )

    fun set(items: List<Platform>) {
        platformsRelay.accept(items)
    }

    fun singleGet(): Single<List<Platform>> = platformsRelay.firstOrError()

    /**
     * Throws NoSuchElementException when no platform has the id, including before set is called.
     */
    fun getById(id: Long): Platform = platformsRelay.value!!.first { it.id == id }
}
