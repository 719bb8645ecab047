/*
 * Provides the queue repository's single operation, clear, which empties the injected box of queue
 * entities. The work is deferred inside a Completable and only runs once a subscriber subscribes.
 */
package com.quararo.objects.cottagevillage

import com.core.models.data.cottagevillage.queue.CottageVillageQueueEntity
import com.core.models.di.CottageVillageQueuesBox
import io.objectbox.Box
import io.reactivex.Completable
import network.Http

open class BaseCottageVillageQueuesRepositoryImpl(private val http: Http,
                                                  @CottageVillageQueuesBox private val cottageVillageQueuesBox: Box<CottageVillageQueueEntity>) :
        CottageVillageQueuesRepository {

    /**
     * fromAction sends any exception from removeAll to the subscriber's onError instead of
     * throwing it at call time.
     */
    override fun clear(): Completable =
            Completable.fromAction { cottageVillageQueuesBox.removeAll() }
}
