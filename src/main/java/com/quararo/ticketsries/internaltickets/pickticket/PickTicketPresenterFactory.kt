/*
 * Builds PickTicketPresenter for the Toothpick container. The factory declares no scope annotation
 * and no singleton flag, and getTargetScope returns the scope it is given, so the presenter is
 * resolved from whichever scope asks for it. createInstance takes every constructor argument from
 * that scope, in constructor order.
 */
package com.quararo.ticketsries.internaltickets.pickticket

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.mortgage.MortgageListInteractor
import com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `PickTicketPresenter$$Factory` : Factory<PickTicketPresenter> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    override fun createInstance(scope: Scope): PickTicketPresenter {
        val targetScope = getTargetScope(scope)
        // The four PrimitiveWrapper arguments share one raw class and differ only by their
        // qualifier names, so the names must follow the constructor order. Swapping the
        // SelectedTicketId and TicketId strings would still compile but would silently swap the
        // selected id with the parent id. The casts are unchecked because getInstance with a raw
        // class cannot carry the Long or Boolean type argument.
        return PickTicketPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.SelectedTicketId") as PrimitiveWrapper<kotlin.Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<kotlin.Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsReward") as PrimitiveWrapper<kotlin.Boolean>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsMortgage") as PrimitiveWrapper<kotlin.Boolean>,
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(RemunerationInteractor::class.java),
            targetScope.getInstance(MortgageListInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }
}
