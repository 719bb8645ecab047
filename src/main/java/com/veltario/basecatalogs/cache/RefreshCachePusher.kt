/*
 * Default putInCache that calls refresh on the box with the given list, lazily, only once the
 * returned Completable is subscribed.
 */
package com.veltario.basecatalogs.cache

import com.core.models.objectbox.refresh

import io.reactivex.Completable

interface RefreshCachePusher<Entity> : CachePusher<Entity> {

    override fun putInCache(data: List<Entity>): Completable =
        Completable.fromCallable { catalogBox.refresh(data) }
}
