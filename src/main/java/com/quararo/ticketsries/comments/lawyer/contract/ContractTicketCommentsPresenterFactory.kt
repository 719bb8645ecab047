/*
 * Builds ContractTicketCommentsPresenter for the Toothpick injector by looking up each constructor
 * dependency in the given scope, in constructor order. The ticket id and the internal flag are
 * both PrimitiveWrapper bindings, told apart by name. The factory reports no scope or singleton
 * annotation, so each request builds a new presenter.
 */
package com.quararo.ticketsries.comments.lawyer.contract

import com.talmetec.EventSender
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor

import toothpick.Factory
import toothpick.Scope

class `ContractTicketCommentsPresenter$$Factory` : Factory<ContractTicketCommentsPresenter> {

    override fun createInstance(scope: Scope): ContractTicketCommentsPresenter {
        val targetScope = getTargetScope(scope)
        return ContractTicketCommentsPresenter(
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsInternalTicket") as PrimitiveWrapper<Boolean>,
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(JuristicTicketInteractor::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(EventSender::class.java),
                targetScope.getInstance(SnackBarV2Interactor::class.java),
                targetScope.getInstance(StubFacade::class.java),
                targetScope.getInstance(LoaderOverlayInteractor::class.java),
                targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Lookups use the scope passed in as it is, without moving to a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
