/*
 * Builds FinishObjectsShowPresenter for Toothpick. The factory declares no scope annotation and no
 * singleton, so each request creates a new presenter in the scope it was given. createInstance
 * takes each constructor dependency from that scope, in constructor order.
 */
package com.mirarel.features.shows.finish.objectslist

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `FinishObjectsShowPresenter$$Factory` : Factory<FinishObjectsShowPresenter> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    @Suppress("NestedBlockDepth")
    override fun createInstance(scope: Scope): FinishObjectsShowPresenter {
        val targetScope = getTargetScope(scope)
        // The ticket id wrapper is looked up by the name of the TicketId qualifier and cast to
        // PrimitiveWrapper<Long>. Every other dependency is looked up by class alone.
        return FinishObjectsShowPresenter((targetScope.getInstance(PrimitiveWrapper::class.java,
                com.quararo.ticketsries.TicketId::class.java.name) as PrimitiveWrapper<Long>),
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(TicketInteractor::class.java),
                targetScope.getInstance(SelectObjectsInteractor::class.java),
                targetScope.getInstance(SearchFilterInteractor::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(StubFacade::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
