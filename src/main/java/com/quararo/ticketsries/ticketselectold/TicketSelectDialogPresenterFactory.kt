/*
 * Builds the presenter for a toothpick scope. It resolves each of the five dependencies from the
 * given scope and passes them to the constructor in order.
 */
package com.quararo.ticketsries.ticketselectold

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import toothpick.Factory
import toothpick.Scope

class `TicketSelectDialogPresenter$$Factory` : Factory<TicketSelectDialogPresenter> {

    override fun createInstance(scope: Scope): TicketSelectDialogPresenter {
        val targetScope: Scope = getTargetScope(scope)
        var param1: StubFacade? = targetScope.getInstance(StubFacade::class.java)
        var param2: TicketListHolder? = targetScope.getInstance(TicketListHolder::class.java)
        var param3: TicketSelectDelegate? = targetScope.getInstance(TicketSelectDelegate::class.java)
        var param4: DialogRouter? = targetScope.getInstance(DialogRouter::class.java)
        var param5: SchedulersProvider? = targetScope.getInstance(SchedulersProvider::class.java)
        // Any dependency the scope returns as null makes this throw a NullPointerException.
        return TicketSelectDialogPresenter(param1!!, param2!!, param3!!, param4!!, param5!!)
    }

    /**
     * Resolves from the scope it was given rather than an ancestor.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Reporting no scope and no singleton annotation leaves instance reuse to the caller.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
