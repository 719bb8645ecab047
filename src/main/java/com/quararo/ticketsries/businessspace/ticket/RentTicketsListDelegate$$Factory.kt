/*
 * Builds a RentTicketsListDelegate for Toothpick. It resolves all four dependencies from the scope
 * passed in and returns a new delegate on every createInstance call.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.space.ContactInteractor

import toothpick.Factory
import toothpick.Scope

class `RentTicketsListDelegate$$Factory` : Factory<RentTicketsListDelegate> {

    override fun createInstance(scope: Scope) = RentTicketsListDelegate(
        ticketInteractor = getTargetScope(scope).getInstance(TicketInteractor::class.java),
        contactInteractor = getTargetScope(scope).getInstance(ContactInteractor::class.java),
        resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
        ticketListHolder = getTargetScope(scope).getInstance(TicketListHolder::class.java)
    )

    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * Both annotation flags are false, so the delegate is tied to no particular scope and is not
     * kept as a singleton.
     */
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
