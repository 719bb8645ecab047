/*
 * Builds DocumentTypeNextConfiguration for Toothpick, resolving the interactor, the dialog router,
 * the resource manager and DocumentTypeNextParams from the given scope in createInstance.
 */
package com.quararo.ticketsries.documentsold.type

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import toothpick.Factory
import toothpick.Scope

class `DocumentTypeNextConfiguration$$Factory` : Factory<DocumentTypeNextConfiguration> {
    /**
     * With both flags false, the class stays unscoped and non-singleton, so Toothpick creates a
     * fresh configuration on each request.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The given scope is used as it is, so the params come from whichever scope asks for the
     * instance.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DocumentTypeNextConfiguration {
        return DocumentTypeNextConfiguration(
            ticketDocumentsInteractor = getTargetScope(scope).getInstance(TicketDocumentsInteractor::class.java),
            dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
            resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
            params = getTargetScope(scope).getInstance(DocumentTypeNextParams::class.java)
        )
    }
}
