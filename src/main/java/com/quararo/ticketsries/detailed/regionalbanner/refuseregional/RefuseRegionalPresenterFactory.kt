/*
 * Builds RefuseRegionalPresenter from a Toothpick scope. It looks up each dependency in the scope
 * and passes them to the constructor in the order it declares. The ticket id is found by the name
 * of the TicketId qualifier rather than by type alone. Each call to createInstance creates a new
 * presenter, because the factory reports no scope or singleton annotation.
 */
package com.quararo.ticketsries.detailed.regionalbanner.refuseregional

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `RefuseRegionalPresenter$$Factory`: Factory<RefuseRegionalPresenter> {

    override fun createInstance(scope: Scope): RefuseRegionalPresenter {
        val targetScope = getTargetScope(scope)
        // The class literal loses the Long type argument, so the cast back to
        // PrimitiveWrapper<Long> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val ticketId: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val schedulers: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val ticketInteractor: TicketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val loaderOverlayInteractor: LoaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackBarInteractor: SnackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        return RefuseRegionalPresenter(ticketId, schedulers, ticketInteractor, loaderOverlayInteractor, snackBarInteractor, dialogRouter, stubFacade)
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Resolves dependencies in the scope it is given, with no move to a parent scope.
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false


}
