/*
 * Builds CreateMortgageTicketFromListDelegate for the Toothpick injector. It pulls each of the
 * four constructor dependencies from the given scope, in constructor order, and reports no scope
 * or singleton annotation.
 */
package com.quararo.ticketsries.ticketselect.delegate.mortgage

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor

import toothpick.Factory
import toothpick.Scope

class `CreateMortgageTicketFromListDelegate$$Factory` : Factory<CreateMortgageTicketFromListDelegate> {

    /**
     * Returns the scope it receives, so dependencies come from whichever scope requested the
     * delegate.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * False here and in hasScopeAnnotation, so the injector treats the delegate as unscoped rather
     * than caching one instance per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): CreateMortgageTicketFromListDelegate {
        val targetScope = getTargetScope(scope)

        return CreateMortgageTicketFromListDelegate(
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
