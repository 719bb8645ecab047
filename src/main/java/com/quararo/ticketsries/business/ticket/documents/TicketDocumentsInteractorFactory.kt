/*
 * Toothpick factory that builds TicketDocumentsInteractor by resolving its repository and ticket
 * interactor from the scope it is given. It uses that same scope as the target and reports no
 * scope or singleton annotation. createInstance constructs a new interactor on every call.
 */
package com.quararo.ticketsries.business.ticket.documents

import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.documents.TicketDocumentsRepository
import toothpick.Factory
import toothpick.Scope

class `TicketDocumentsInteractor$$Factory` : Factory<TicketDocumentsInteractor> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): TicketDocumentsInteractor {
        val instanceScope = getTargetScope(scope)
        // Dependencies are resolved in constructor order and passed positionally, so a change to
        // the constructor must be mirrored here.
        val param0 = instanceScope.getInstance(TicketDocumentsRepository::class.java)
        val param1 = instanceScope.getInstance(TicketInteractor::class.java)
        return TicketDocumentsInteractor(param0, param1)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
