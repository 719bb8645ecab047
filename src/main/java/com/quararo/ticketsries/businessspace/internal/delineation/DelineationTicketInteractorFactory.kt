/*
 * Toothpick factory that builds DelineationTicketInteractor. createInstance asks getTargetScope
 * for a scope, which is the given one, and pulls DelineationTicketRepository from it. Both
 * annotation checks return false, so no scope binding or singleton handling is reported for this
 * interactor.
 */
package com.quararo.ticketsries.businessspace.internal.delineation

import com.quararo.ticketsries.dataspace.internal.delineation.DelineationTicketRepository
import toothpick.Factory
import toothpick.Scope

class `DelineationTicketInteractor$$Factory` : Factory<DelineationTicketInteractor> {
    override fun createInstance(scope: Scope): DelineationTicketInteractor {
        val targetScope: Scope = getTargetScope(scope)
        val delineationTicketRepository: DelineationTicketRepository =
            targetScope.getInstance(DelineationTicketRepository::class.java)
        return DelineationTicketInteractor(
            delineationTicketRepository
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
