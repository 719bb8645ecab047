/*
 * Builds TicketDocumentUploadPresenter for the Toothpick injector. createInstance resolves every
 * constructor argument from the scope it is given. The qualified PrimitiveWrapper values are
 * fetched by the full name of their qualifier annotation. Each call makes a new presenter.
 */
package com.quararo.ticketsries.documents.uploads

import android.content.ContentResolver
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.documentscanner.queue.DocumentIdQueueInteractor
import com.quararo.documentscanner.storage.DocumentDataInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import toothpick.Factory
import toothpick.Scope

class `TicketDocumentUploadPresenter$$Factory` : Factory<TicketDocumentUploadPresenter> {
    /**
     * Returns the scope passed in unchanged, so dependencies come from whichever scope requests
     * the presenter.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Reports no singleton or scope annotation on the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Builds a fresh presenter on every call.
     */
    override fun createInstance(scope: Scope): TicketDocumentUploadPresenter {
        val ticketDocumentUploadPresenter: TicketDocumentUploadPresenter
        val targetScope = getTargetScope(scope)
        // Arguments must follow the constructor's parameter order. The five wrappers are cast
        // unchecked to their Long or Boolean types, and each qualifier string must match its
        // annotation's fully qualified name, or the wrong binding or none is found.
        ticketDocumentUploadPresenter = TicketDocumentUploadPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.AttachmentId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentTypeId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsFromViewer") as PrimitiveWrapper<Boolean>, targetScope.getInstance(ProfileInteractorRies::class.java), targetScope.getInstance(NewComplexInteractor::class.java), targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(ContentResolver::class.java), targetScope.getInstance(ResourceManager::class.java), targetScope.getInstance(TicketDocumentsInteractor::class.java), targetScope.getInstance(DocumentDataInteractor::class.java), targetScope.getInstance(DocumentIdQueueInteractor::class.java), targetScope.getInstance(ActivityCommandExecutor::class.java), targetScope.getInstance(PhotoInteractor::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(FileHelper::class.java))
        return ticketDocumentUploadPresenter
    }
}
