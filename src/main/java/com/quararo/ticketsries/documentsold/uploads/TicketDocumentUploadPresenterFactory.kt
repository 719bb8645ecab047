/*
 * Builds a TicketDocumentUploadPresenter for Toothpick from the scope it is given. Five named
 * PrimitiveWrapper values come first, then twelve dependencies looked up by class, and all are
 * passed by position in the constructor's order. getTargetScope returns the incoming scope
 * unchanged, and both annotation checks answer false, so Toothpick does not tie the instance to a
 * particular scope or keep it as a singleton there.
 */
package com.quararo.ticketsries.documentsold.uploads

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
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `TicketDocumentUploadPresenter$$Factory` : Factory<TicketDocumentUploadPresenter> {
    override fun createInstance(scope: Scope): TicketDocumentUploadPresenter {
        // Every lookup below goes through this one scope, so all seventeen arguments come from the
        // same injection graph.
        val targetScope = getTargetScope(scope)
        // All five wrappers share one raw class, so only the name string picks the binding. The
        // cast is unchecked under erasure, so a wrong content type fails only when the value is
        // read.
        val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentId") as PrimitiveWrapper<Long>
        val param3 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentTypeId") as PrimitiveWrapper<Long>
        val param4 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsFromViewer") as PrimitiveWrapper<Boolean>
        val param5 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentsIds") as PrimitiveWrapper<LongArray>
        // Arguments are positional, and the first three are all PrimitiveWrapper<Long>, so
        // swapping TicketId, DocumentId or DocumentTypeId here would still compile.
        return TicketDocumentUploadPresenter(
                param1,
                param2,
                param3,
                param4,
                param5,
                targetScope.getInstance(ProfileInteractorRies::class.java),
                targetScope.getInstance(NewComplexInteractor::class.java),
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(ContentResolver::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(TicketDocumentsInteractor::class.java),
                targetScope.getInstance(DocumentDataInteractor::class.java),
                targetScope.getInstance(DocumentIdQueueInteractor::class.java),
                targetScope.getInstance(ActivityCommandExecutor::class.java),
                targetScope.getInstance(LoaderOverlayInteractor::class.java),
                targetScope.getInstance(FileHelper::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
