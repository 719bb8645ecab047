/*
 * Builds a TicketDocumentsRepository for Toothpick from three scope bindings: an ObjectBox Box of
 * DocumentTypeEntity found under a named qualifier, a FileHelper and an Http client. The target
 * scope is resolved first, and each dependency is fetched from it in the constructor's parameter
 * order. Each call returns a new repository.
 */
package com.quararo.ticketsries.data.ticket.documents

import com.core.models.data.documents.RemoveDocumentsRequest
import com.core.models.data.documents.SaveDocumentsRequest
import com.core.models.data.documents.UpdateTypeRequest
import com.core.models.data.ticket.documents.DocumentType
import com.core.models.data.ticket.documents.DocumentTypeEntity
import com.core.models.data.ticket.documents.TicketDocumentResponse
import com.core.models.di.DocumentTypesBox
import com.core.stuffs.string.empty
import com.veltario.coreandroid.file.FileHelper
import com.quararo.ticketsries.data.ticket.notify.SendNotifications
import com.quararo.ticketsries.data.ticket.notify.SendNotificationsRequest
import com.quararo.ticketsries.data.ticket.notify.SendNotificationsResponse
import com.quararo.ticketsries.data.ticket.notify.fromChildTicket.RecipientsForChild
import com.quararo.ticketsries.data.ticket.notify.fromChildTicket.RecipientsForChildResponse
import com.quararo.ticketsries.data.ticket.notify.fromParentTicket.RecipientsNotifications
import com.quararo.ticketsries.data.ticket.notify.fromParentTicket.RecipientsNotificationsResponse
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.UploadFile
import network.dsl.jsonBody
import network.dsl.multipartArgsPseudoFileBody
import okhttp3.MediaType.Companion.toMediaType
import java.net.URLEncoder
import toothpick.InjectConstructor
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `TicketDocumentsRepository$$Factory` : Factory<TicketDocumentsRepository> {

    /**
     * The scope can only hand back a raw Box because generic type arguments are erased at runtime,
     * so the cast to Box<DocumentTypeEntity> cannot be checked and its warning is silenced.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): TicketDocumentsRepository {
        val targetScope = getTargetScope(scope)
        // The name string selects the Box bound under that qualifier; an unnamed lookup would ask
        // for a different binding.
        return TicketDocumentsRepository(
            targetScope.getInstance(Box::class.java, "com.core.models.di.DocumentTypesBox") as Box<DocumentTypeEntity>,
            targetScope.getInstance(FileHelper::class.java),
            targetScope.getInstance(Http::class.java)
        )
    }

    /**
     * Identity, so all three lookups use the requesting scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
