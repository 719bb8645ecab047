/*
 * Lets Toothpick create a BuyTicketsListDelegate, taking the ticket and contact interactors, the
 * resource manager and the list holder from the requesting scope.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.space.ContactInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by the "$$Factory" class name suffix.
class `BuyTicketsListDelegate$$Factory` : Factory<BuyTicketsListDelegate> {

    override fun createInstance(scope: Scope): BuyTicketsListDelegate {
        // All four lookups go through targetScope, which getTargetScope sets to the caller's scope
        // itself.
        val targetScope = getTargetScope(scope)
        return BuyTicketsListDelegate(
            ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
            contactInteractor = targetScope.getInstance(ContactInteractor::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            ticketListHolder = targetScope.getInstance(TicketListHolder::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With neither flag set, Toothpick treats the delegate as unscoped, and createInstance builds
     * a new one on every call.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
