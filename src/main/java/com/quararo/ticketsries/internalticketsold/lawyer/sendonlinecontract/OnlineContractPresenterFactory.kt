/*
 * Builds OnlineContractPresenter for the Toothpick container, taking each constructor argument
 * from the given scope in the constructor's order. The document id is looked up as a
 * PrimitiveWrapper bound under the DocumentId qualifier's name. The factory reports neither a
 * scope nor a singleton annotation, so the target scope is the scope passed in, and each
 * createInstance call builds a new presenter.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import toothpick.Factory
import toothpick.Scope

class `OnlineContractPresenter$$Factory` : Factory<OnlineContractPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): OnlineContractPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The name string has to match the qualifier's fully qualified name for the binding to
        // resolve. The generic cast is unchecked, so a wrapper of another type fails only when the
        // presenter reads documentId.value.
        val documentId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentId") as PrimitiveWrapper<Long>
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val lawyerTicketInteractor = targetScope.getInstance(LawyerTicketInteractor::class.java)
        val snackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        return OnlineContractPresenter(schedulers, documentId, dialogRouter, lawyerTicketInteractor, snackBarV2Interactor, resourceManager, loaderOverlayInteractor, stubFacade)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
