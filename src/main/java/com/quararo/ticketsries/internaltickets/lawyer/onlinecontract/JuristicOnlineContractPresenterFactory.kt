/*
 * Builds JuristicOnlineContractPresenter for Toothpick. Every constructor dependency is resolved
 * from the scope passed in. The document id is looked up as a PrimitiveWrapper bound under the
 * DocumentId class name.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder
import toothpick.Factory
import toothpick.Scope

class `JuristicOnlineContractPresenter$$Factory` : Factory<JuristicOnlineContractPresenter> {
    /**
     * The scope returns PrimitiveWrapper without a type argument, so the cast to
     * PrimitiveWrapper<Long> is unchecked. It relies on the binding under DocumentId wrapping a
     * Long.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): JuristicOnlineContractPresenter {
        // getTargetScope returns the given scope unchanged, so all lookups use the caller's scope.
        val scopeDialog = getTargetScope(scope)
        return JuristicOnlineContractPresenter(
            schedulers = scopeDialog.getInstance(SchedulersProvider::class.java),
            documentId = scopeDialog.getInstance(PrimitiveWrapper::class.java,
                DocumentId::class.java.name) as PrimitiveWrapper<Long>,
            documentsHolder = scopeDialog.getInstance(LawyerLoadedDocumentsHolder::class.java),
            juristicTicketInteractor = scopeDialog.getInstance(JuristicTicketInteractor::class.java),
            dialogRouter = scopeDialog.getInstance(DialogRouter::class.java),
            snackBarInteractor = scopeDialog.getInstance(SnackBarV2Interactor::class.java),
            loaderOverlayInteractor = scopeDialog.getInstance(LoaderOverlayInteractor::class.java),
            stubFacade = scopeDialog.getInstance(StubFacade::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    /**
     * Returning false here and below means the presenter is not bound as a singleton or tied to a
     * scope annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
