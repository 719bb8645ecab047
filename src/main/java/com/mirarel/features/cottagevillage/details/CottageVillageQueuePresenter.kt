/*
 * Presenter for one cottage village queue. It passes the queue id and its services to the shared
 * base class and calls initial() once from the constructor. Clicking an item records an analytics
 * event and then forwards the router to the screen for that object.
 */
package com.mirarel.features.cottagevillage.details

import com.talmetec.sendToAnalytic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.cottagevillage.queue.detail.BaseCottageVillageQueuePresenter
import com.veltario.objectsui.di.CottageVillageQueueId
import com.mirarel.navigation.Screens

class CottageVillageQueuePresenter(@CottageVillageQueueId private val queueId: PrimitiveWrapper<Long>,
                                   private val fragmentRouter: FragmentRouter,
                                   override val schedulers: SchedulersProvider,
                                   resourceManager: ResourceManager,
                                   stubFacade: StubFacade,
                                   searchFilterInteractor: SearchFilterInteractor)
    : BaseCottageVillageQueuePresenter(queueId, fragmentRouter, schedulers, resourceManager, stubFacade, searchFilterInteractor) {
    init {
        initial()
    }

    /**
     * The analytics event is sent before navigation, so it is recorded even if forwarding throws,
     * and objectId goes to the target screen unchanged.
     */
    override fun onQueueItemClick(objectId: Long) {
        CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUE_OPEN.sendToAnalytic()
        fragmentRouter.forward(Screens.CottageVillageQueueObjectScreen(objectId))
    }
}
