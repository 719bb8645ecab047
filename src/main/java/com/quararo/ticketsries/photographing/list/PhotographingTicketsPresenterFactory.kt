/*
 * Builds the presenter by looking up each of its six constructor dependencies, in constructor
 * order, from the scope it is given. It reports no scope annotation and no singleton annotation,
 * so getTargetScope returns that same scope. Each createInstance call constructs a separate
 * presenter.
 */
package com.quararo.ticketsries.photographing.list

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor
import toothpick.Factory
import toothpick.Scope

class `PhotographingTicketsPresenter$$Factory` : Factory<PhotographingTicketsPresenter> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(registryScope: Scope): Scope =
        registryScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): PhotographingTicketsPresenter {
        val targetScope = getTargetScope(scope)
        return PhotographingTicketsPresenter(
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(PhotographingTicketInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }
}
