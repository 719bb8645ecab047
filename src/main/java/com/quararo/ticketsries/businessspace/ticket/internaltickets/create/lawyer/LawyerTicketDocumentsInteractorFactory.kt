/*
 * Lets Toothpick create a LawyerTicketDocumentsInteractor by resolving
 * LawyerTicketDocumentsRepository from the scope that getTargetScope returns, which is the scope
 * passed in.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories reflectively by the "$$Factory" suffix
class `LawyerTicketDocumentsInteractor$$Factory`: Factory<LawyerTicketDocumentsInteractor> {

    override fun createInstance(scope: Scope): LawyerTicketDocumentsInteractor {
        return LawyerTicketDocumentsInteractor(getTargetScope(scope).getInstance(LawyerTicketDocumentsRepository::class.java))
    }

    /**
     * Both flags return false, so the interactor is unscoped and Toothpick builds a fresh one for
     * each injection.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
