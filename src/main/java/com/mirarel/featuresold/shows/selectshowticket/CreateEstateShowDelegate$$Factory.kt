/*
 * Builds a CreateEstateShowDelegate for Toothpick by resolving its four constructor dependencies
 * by class. createInstance takes its scope from getTargetScope and fetches every collaborator
 * there. Both annotation flags return false, so Toothpick neither binds the delegate to a scope
 * nor keeps it as a singleton.
 */
package com.mirarel.featuresold.shows.selectshowticket

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.SearchFilterInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateEstateShowDelegate$$Factory` : Factory<CreateEstateShowDelegate> {
    override fun createInstance(scope: Scope): CreateEstateShowDelegate {
        val targetScope = getTargetScope(scope)
        return CreateEstateShowDelegate(
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
            searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java),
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
     * Returns the caller's scope unchanged, so dependencies come from whichever scope asked for
     * the delegate.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
