/*
 * Builds a CreateOtherAgencyShowDelegate for Toothpick. createInstance pulls the resource manager,
 * ticket interactor and dialog router by class from the scope chosen by getTargetScope. Both
 * annotation flags return false, so Toothpick does not scope the delegate or hold it as a
 * singleton.
 */
package com.mirarel.featuresold.shows.selectshowticket

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateOtherAgencyShowDelegate$$Factory` : Factory<CreateOtherAgencyShowDelegate> {
    override fun createInstance(scope: Scope): CreateOtherAgencyShowDelegate {
        val targetScope = getTargetScope(scope)
        return CreateOtherAgencyShowDelegate(
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Uses the caller's own scope for every dependency lookup.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
