/*
 * Builds TicketStagePresenter for Toothpick by taking each constructor argument from the given
 * scope, with the ticket id looked up as a named PrimitiveWrapper. Both annotation checks return
 * false and the target scope is the one passed in, so each createInstance call makes a new
 * presenter rather than reusing one.
 */
package com.quararo.ticketsries.ticketstageold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `TicketStagePresenter$$Factory` : Factory<TicketStagePresenter> {
    override fun createInstance(scope: Scope): TicketStagePresenter {
        val targetScope = getTargetScope(scope)
        // The name string is TicketId's qualified class name, which keys the binding, and the cast
        // to PrimitiveWrapper<Long> is unchecked.
        var param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        var param2 = targetScope.getInstance(SchedulersProvider::class.java)
        var param3 = targetScope.getInstance(DialogRouter::class.java)
        var param4 = targetScope.getInstance(TicketInteractor::class.java)
        var param5 = targetScope.getInstance(StubFacade::class.java)
        return TicketStagePresenter(param1, param2, param3, param4, param5)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
