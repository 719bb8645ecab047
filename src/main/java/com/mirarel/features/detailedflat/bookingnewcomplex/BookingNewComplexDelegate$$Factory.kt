/*
 * Builds a BookingNewComplexDelegate for the Toothpick injector by taking its five constructor
 * dependencies from the scope, in constructor order. getTargetScope returns the scope it is given,
 * so dependencies resolve from the scope the request came from. Both annotation checks return
 * false, so the delegate is neither bound to a scope nor kept as a singleton, and each request
 * gets a new instance.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `BookingNewComplexDelegate$$Factory` : Factory<BookingNewComplexDelegate> {
    override fun createInstance(scope: Scope): BookingNewComplexDelegate {
        val targetScope = getTargetScope(scope)
        return BookingNewComplexDelegate(
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(NetworkStatusService::class.java)

        )
    }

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
