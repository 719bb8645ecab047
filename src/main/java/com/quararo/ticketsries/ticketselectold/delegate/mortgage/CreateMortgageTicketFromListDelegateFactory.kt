/*
 * A Toothpick Factory builds CreateMortgageTicketFromListDelegate. It resolves the router, the
 * overlay interactor, the ticket interactor and the resource manager from the scope it is given,
 * then passes them to the constructor.
 */
package com.quararo.ticketsries.ticketselectold.delegate.mortgage

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateMortgageTicketFromListDelegate$$Factory` : Factory<CreateMortgageTicketFromListDelegate> {
    override fun createInstance(scope: Scope): CreateMortgageTicketFromListDelegate {
        // The target scope is the caller's scope, so all four dependencies must be bound there or
        // in one of its parents.
        val targetScope = getTargetScope(scope)
        val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
        val overlayInteractor = targetScope.getInstance<LoaderOverlayInteractor>(LoaderOverlayInteractor::class.java)
        val ticketInteractor = targetScope.getInstance<TicketInteractor>(TicketInteractor::class.java)
        val resourceManager = targetScope.getInstance<ResourceManager>(ResourceManager::class.java)
        return CreateMortgageTicketFromListDelegate(dialogRouter, overlayInteractor, ticketInteractor, resourceManager)
    }

    /**
     * The scope is returned unchanged, so the delegate is not moved to any other scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false means Toothpick does not cache the delegate as a singleton, so each
     * injection gets a new instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False means the delegate is not tied to any annotated scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
