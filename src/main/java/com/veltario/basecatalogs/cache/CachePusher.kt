/*
 * Contract for writing a list of entities into an ObjectBox box as a Completable.
 */
package com.veltario.basecatalogs.cache

import io.objectbox.Box
import io.reactivex.Completable

interface CachePusher<Entity> {

    fun putInCache(data: List<Entity>): Completable
    val catalogBox: Box<Entity>
}
