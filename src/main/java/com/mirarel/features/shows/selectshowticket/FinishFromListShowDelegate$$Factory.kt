/*
 * Toothpick factory that builds a new FinishFromListShowDelegate from the scope it is asked in. It
 * takes the three constructor dependencies from that scope by class.
 */
package com.mirarel.features.shows.selectshowticket

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.veltario.client.smartnavigation.android.dialog.DialogRouter

import toothpick.Factory
import toothpick.Scope

class `FinishFromListShowDelegate$$Factory` : Factory<FinishFromListShowDelegate> {

    override fun createInstance(scope: Scope): FinishFromListShowDelegate {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order: resources, tickets, then the dialog
        // router.
        return FinishFromListShowDelegate(
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java)
        )
    }

    /**
     * There is no scope annotation, so the scope that asks is the one used.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Both flags are false, so each request gets a new delegate.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
