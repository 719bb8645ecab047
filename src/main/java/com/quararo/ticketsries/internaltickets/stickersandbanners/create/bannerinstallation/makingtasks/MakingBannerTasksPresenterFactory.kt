/*
 * Builds the presenter from a Toothpick scope by looking up each constructor argument in it. Both
 * ids share the PrimitiveWrapper class, so qualifier names tell them apart. Their casts are
 * unchecked because the Long type argument is erased at runtime. The target scope is the given
 * scope unchanged. Both annotation checks return false.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import toothpick.Factory
import toothpick.Scope

class `MakingBannerTasksPresenter$$Factory` : Factory<MakingBannerTasksPresenter> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): MakingBannerTasksPresenter {
        val targetScope = getTargetScope(scope)
        // The name string must match the qualifier annotation's full name as used in the bindings,
        // or this lookup will not find the ticket id binding.
        val parentId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val selectedTaskId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.SelectedTaskId") as PrimitiveWrapper<Long>
        val internalTicketsInteractor = targetScope.getInstance(InternalTicketsInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // Arguments must follow constructor order. Both ids are PrimitiveWrapper<Long>, so
        // swapping them would still compile but would mark the wrong task as selected.
        return MakingBannerTasksPresenter(parentId, selectedTaskId, internalTicketsInteractor, resourceManager, dialogRouter, stubFacade, schedulers)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
