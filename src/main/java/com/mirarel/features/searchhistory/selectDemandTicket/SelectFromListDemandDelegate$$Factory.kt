/*
 * Builds a SelectFromListDemandDelegate for Toothpick. createInstance takes ResourceManager,
 * TicketInteractor and DialogRouter from the scope it is given, in the constructor's order. Both
 * annotation checks return false, so the delegate is neither scoped nor kept as a singleton, and
 * each request creates a new one.
 */
package com.mirarel.features.searchhistory.selectDemandTicket

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor

import toothpick.Factory
import toothpick.Scope

class `SelectFromListDemandDelegate$$Factory` : Factory<SelectFromListDemandDelegate> {

    override fun createInstance(scope: Scope): SelectFromListDemandDelegate {
        val targetScope = getTargetScope(scope)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        return SelectFromListDemandDelegate(resourceManager, ticketInteractor, dialogRouter)
    }

    /**
     * Resolves in the requesting scope itself rather than a named one.
     */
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
