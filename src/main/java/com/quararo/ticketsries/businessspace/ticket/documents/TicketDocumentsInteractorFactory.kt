/*
 * Lets Toothpick build a TicketDocumentsInteractor by resolving TicketDocumentsRepository from the
 * scope that getTargetScope returns, which is the scope passed in.
 */
package com.quararo.ticketsries.businessspace.ticket.documents

import com.quararo.ticketsries.dataspace.ticket.documents.TicketDocumentsRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories reflectively by the "$$Factory" suffix
class `TicketDocumentsInteractor$$Factory`: Factory<TicketDocumentsInteractor> {

    override fun createInstance(scope: Scope): TicketDocumentsInteractor {
        return TicketDocumentsInteractor(getTargetScope(scope).getInstance(TicketDocumentsRepository::class.java))
    }

    /**
     * Both annotation flags are false, so the interactor is unscoped and each injection gets a
     * newly created instance.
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
