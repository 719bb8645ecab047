/*
 * Builds a ShareDocumentConfiguration for Toothpick from the interactor, resource manager and
 * params found in the scope passed in. getTargetScope returns that same scope, and createInstance
 * asserts it is non-null, so a null scope throws. Each call creates a new configuration.
 */
package com.quararo.ticketsries.documentsold.sharedocuments

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor

import toothpick.Factory
import toothpick.Scope

class `ShareDocumentConfiguration$$Factory` : Factory<ShareDocumentConfiguration> {

    override fun createInstance(scope: Scope?): ShareDocumentConfiguration {
        with(getTargetScope(scope)!!) {
            val ticketDocumentsInteractor = getInstance(TicketDocumentsInteractor::class.java)
            val resourceManager = getInstance(ResourceManager::class.java)
            val params = getInstance(ShareDocumentParams::class.java)
            return ShareDocumentConfiguration(ticketDocumentsInteractor, resourceManager, params)
        }
    }

    override fun getTargetScope(scope: Scope?): Scope? =
        scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
