/*
 * Toothpick factory that builds an OutlinedTicketInteractor using the OutlinedTicketRepository
 * fetched from the given scope. Each createInstance call constructs a new interactor, and both
 * annotation flags report false.
 */
package com.quararo.ticketsries.business.outlined

import com.quararo.ticketsries.data.outlined.OutlinedTicketRepository

import toothpick.Factory
import toothpick.Scope

class `OutlinedTicketInteractor$$Factory` : Factory<OutlinedTicketInteractor> {
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = OutlinedTicketInteractor(
        getTargetScope(scope).getInstance(OutlinedTicketRepository::class.java)
    )

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
