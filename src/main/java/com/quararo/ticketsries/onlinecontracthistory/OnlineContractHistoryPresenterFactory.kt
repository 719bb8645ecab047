/*
 * Creates the presenter for Toothpick by resolving each constructor argument from the scope it is
 * given. The ticket id is looked up under the qualifier name of the TicketId annotation and cast
 * to a wrapper of Long, so it must be bound under that exact name. Both annotation flags return
 * false, so the factory declares no scope and no singleton for the presenter.
 */
package com.quararo.ticketsries.onlinecontracthistory

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor

import toothpick.Factory
import toothpick.Scope

class `OnlineContractHistoryPresenter$$Factory` : Factory<OnlineContractHistoryPresenter> {

    override fun createInstance(scope: Scope): OnlineContractHistoryPresenter {
        // getTargetScope returns the given scope unchanged, so all lookups use the caller's scope.
        val targetScope = getTargetScope(scope)

        return OnlineContractHistoryPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(OnlineContractInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
