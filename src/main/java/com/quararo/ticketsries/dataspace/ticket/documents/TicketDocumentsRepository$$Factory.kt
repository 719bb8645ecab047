/*
 * Builds a TicketDocumentsRepository for the Toothpick injector. It takes the Http client bound
 * under the SpaceHttp name and the ObjectBox box bound under the TicketDocumentTypesBox name from
 * the given scope.
 */
package com.quararo.ticketsries.dataspace.ticket.documents

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.ticket.documents.TicketDocumentTypesEntity
import com.veltario.models.di.TicketDocumentTypesBox
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `TicketDocumentsRepository$$Factory` : Factory<TicketDocumentsRepository> {
    override fun createInstance(scope: Scope): TicketDocumentsRepository {
        val targetScope = getTargetScope(scope)
        return TicketDocumentsRepository(
            spaceHttp = targetScope.getInstance(Http::class.java, SpaceHttp::class.java.name),
            ticketDocumentTypesBox = targetScope.getInstance(Box::class.java, TicketDocumentTypesBox::class.java.name) as Box<TicketDocumentTypesEntity>
        )
    }

    /**
     * The scope it is given is resolved as is, and it has no scope or singleton annotation, so
     * this factory ties the repository to no scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
