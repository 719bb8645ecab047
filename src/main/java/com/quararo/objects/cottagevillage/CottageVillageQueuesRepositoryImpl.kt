/*
 * A final concrete queue repository that passes its Http client and qualified box unchanged to the
 * open base class. It adds no behaviour of its own.
 */
package com.quararo.objects.cottagevillage

import com.core.models.data.cottagevillage.queue.CottageVillageQueueEntity
import com.core.models.di.CottageVillageQueuesBox
import io.objectbox.Box
import network.Http

class CottageVillageQueuesRepositoryImpl(http: Http,
                                         @CottageVillageQueuesBox cottageVillageQueuesBox: Box<CottageVillageQueueEntity>)
    : BaseCottageVillageQueuesRepositoryImpl(http, cottageVillageQueuesBox)
