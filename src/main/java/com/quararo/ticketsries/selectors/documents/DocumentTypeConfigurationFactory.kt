/*
 * Builds a DocumentTypeConfiguration for the Toothpick injector by taking the interactor and the
 * params from the given scope, in constructor order.
 */
package com.quararo.ticketsries.selectors.documents

import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import toothpick.Factory
import toothpick.Scope

class `DocumentTypeConfiguration$$Factory` : Factory<DocumentTypeConfiguration> {
    override fun createInstance(scope: Scope): DocumentTypeConfiguration {
        val targetScope = getTargetScope(scope)
        return DocumentTypeConfiguration(
            targetScope.getInstance(TicketDocumentsInteractor::class.java),
            targetScope.getInstance(DocumentTypeParams::class.java)
        )

    }

    /**
     * Dependencies resolve in the scope passed in. Both flags below report false, so the class is
     * neither scope-bound nor a singleton.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
