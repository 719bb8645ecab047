/*
 * Builds a new TicketStagePresenter on each call, taking every constructor argument from the scope
 * it is given. It has no scope binding and no singleton caching.
 */
package com.quararo.ticketsries.ticketstage

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

internal class `TicketStagePresenter$$Factory` : Factory<TicketStagePresenter> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): TicketStagePresenter {
        val targetScope = getTargetScope(scope)
        return TicketStagePresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }
}
