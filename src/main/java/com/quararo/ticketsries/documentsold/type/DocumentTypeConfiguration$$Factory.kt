/*
 * Builds DocumentTypeConfiguration for the Toothpick injector: createInstance takes the
 * interactor, the resource manager and DocumentTypeParams from the scope it is given and passes
 * them to the constructor.
 */
package com.quararo.ticketsries.documentsold.type

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import toothpick.Factory
import toothpick.Scope

class `DocumentTypeConfiguration$$Factory` : Factory<DocumentTypeConfiguration> {
    /**
     * With both flags false, Toothpick treats the class as unscoped and not a singleton, so each
     * request builds a new instance.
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

    override fun createInstance(scope: Scope): DocumentTypeConfiguration {
        return DocumentTypeConfiguration(
            ticketDocumentsInteractor = getTargetScope(scope).getInstance(TicketDocumentsInteractor::class.java),
            resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
            params = getTargetScope(scope).getInstance(DocumentTypeParams::class.java)
        )
    }
}
