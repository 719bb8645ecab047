/*
 * Builds a ClientTicketSelectDelegate for the toothpick injector. It resolves the delegate's four
 * dependencies from the requesting scope and passes them to the constructor in its declared order.
 */
package com.quararo.calendar.create

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `ClientTicketSelectDelegate$$Factory` : Factory<ClientTicketSelectDelegate> {

    /**
     * The factory uses the requesting scope as is.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Because the factory reports neither a singleton nor a scope annotation, the injector is not
     * told to cache the delegate. Each createInstance call builds a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): ClientTicketSelectDelegate {
        val targetScope = getTargetScope(scope)

        val resourceManager = targetScope.getInstance(ResourceManager::class.java)

        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)

        val scheduler = targetScope.getInstance(SchedulersProvider::class.java)

        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)

        // The arguments are positional, so they must follow the constructor's order.
        return ClientTicketSelectDelegate(
                resourceManager,
                ticketInteractor,
                scheduler,
                dialogRouter
        )
    }
}
