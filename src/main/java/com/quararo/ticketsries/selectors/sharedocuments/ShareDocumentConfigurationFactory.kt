/*
 * Builds ShareDocumentConfiguration for Toothpick by resolving its interactor, resource manager
 * and params from the scope it is asked to create in.
 */
package com.quararo.ticketsries.selectors.sharedocuments

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
internal class `ShareDocumentConfiguration$$Factory` : Factory<ShareDocumentConfiguration> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ShareDocumentConfiguration {
        val parentScope = getTargetScope(scope)
        return ShareDocumentConfiguration(
            parentScope.getInstance(TicketDocumentsInteractor::class.java),
            parentScope.getInstance(ResourceManager::class.java),
            parentScope.getInstance(ShareDocumentParams::class.java),
        )
    }

    /**
     * Both flags are false, so this factory declares neither a scope of its own nor singleton
     * caching for the instances it creates.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
