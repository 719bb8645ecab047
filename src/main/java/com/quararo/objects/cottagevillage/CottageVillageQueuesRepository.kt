/*
 * Declares the one operation for wiping stored cottage village queues.
 */
package com.quararo.objects.cottagevillage

import io.reactivex.Completable

interface CottageVillageQueuesRepository {
    fun clear(): Completable
}
