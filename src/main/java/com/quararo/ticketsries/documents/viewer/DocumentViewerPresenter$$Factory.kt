/*
 * Builds DocumentViewerPresenter for Toothpick from the scope it is given. Six constructor
 * arguments are PrimitiveWrapper bindings looked up by name, where the name is the fully qualified
 * class name of a qualifier annotation. Each is cast unchecked to a Long or Boolean wrapper. The
 * remaining four dependencies are looked up by type alone.
 */
package com.quararo.ticketsries.documents.viewer

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.AttachmentId
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.IsEditEnabled
import com.quararo.ticketsries.IsRestoreEnabled
import com.quararo.ticketsries.TicketId
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for creating instances of [DocumentViewerPresenter] with Toothpick DI.
 */
@Suppress("UNCHECKED_CAST")
class `DocumentViewerPresenter$$Factory` : Factory<DocumentViewerPresenter> {
    override fun createInstance(scope: Scope): DocumentViewerPresenter {
        return getTargetScope(scope).run {
            // Argument order must follow the presenter constructor: attachment, document, type and
            // ticket ids, then the edit and restore flags. Because the casts are unchecked, a
            // wrapper holding another type only fails when the presenter reads its value during
            // construction.
            DocumentViewerPresenter(
                getInstance(PrimitiveWrapper::class.java, AttachmentId::class.java.name) as PrimitiveWrapper<Long>,
                getInstance(PrimitiveWrapper::class.java, DocumentId::class.java.name) as PrimitiveWrapper<Long>,
                getInstance(PrimitiveWrapper::class.java, DocumentTypeId::class.java.name) as PrimitiveWrapper<Long>,
                getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
                getInstance(PrimitiveWrapper::class.java, IsEditEnabled::class.java.name) as PrimitiveWrapper<Boolean>,
                getInstance(PrimitiveWrapper::class.java, IsRestoreEnabled::class.java.name) as PrimitiveWrapper<Boolean>,
                getInstance(SchedulersProvider::class.java),
                getInstance(DialogRouter::class.java),
                getInstance(ActivityCommandExecutor::class.java),
                getInstance(NetworkStatusReceiver::class.java)
            )
        }
    }

    /**
     * The presenter is resolved in the scope passed in. Returning false from both annotation
     * checks means a new instance is created per request rather than kept for the scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
