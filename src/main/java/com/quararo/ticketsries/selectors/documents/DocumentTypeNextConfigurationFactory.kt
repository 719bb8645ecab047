/*
 * Builds a DocumentTypeNextConfiguration for the Toothpick injector. It pulls the interactor,
 * dialog router, resource manager and params from the given scope in the constructor's argument
 * order.
 */
package com.quararo.ticketsries.selectors.documents

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import toothpick.Factory
import toothpick.Scope

class `DocumentTypeNextConfiguration$$Factory` : Factory<DocumentTypeNextConfiguration> {
    override fun createInstance(scope: Scope): DocumentTypeNextConfiguration {
        val targetScope = getTargetScope(scope)
        return DocumentTypeNextConfiguration(
            targetScope.getInstance(TicketDocumentsInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(DocumentTypeNextParams::class.java)
        )
    }

    /**
     * All four dependencies resolve in the scope passed in. Both flags below report false, so the
     * class is neither scope-bound nor a singleton.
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
