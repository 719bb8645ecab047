/*
 * Builds CreateMortgageTicketPresenter for Toothpick by taking every constructor argument from the
 * given scope, in constructor order. The three wrapped primitives are looked up by the fully
 * qualified names of their qualifier annotations, so each must be bound under that exact name.
 * Because the factory reports no scope annotation and no singleton annotation, each request
 * creates a new presenter.
 */
package com.quararo.ticketsries.internaltickets.create.mortgage

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateMortgageTicketPresenter$$Factory` :
    Factory<CreateMortgageTicketPresenter> {

    /**
     * getInstance returns a raw PrimitiveWrapper, which is then cast to its typed form without a
     * runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateMortgageTicketPresenter {
        val scope = getTargetScope(scope)
        return CreateMortgageTicketPresenter(
            scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsCreateFromInternal") as PrimitiveWrapper<Boolean>,
            scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as PrimitiveWrapper<Long>,
            scope.getInstance(SchedulersProvider::class.java),
            scope.getInstance(LoaderOverlayInteractor::class.java),
            scope.getInstance(MortgageTicketInteractor::class.java),
            scope.getInstance(TicketInteractor::class.java),
            scope.getInstance(OfficeSpaceInteractor::class.java),
            scope.getInstance(CurrenciesInteractor::class.java),
            scope.getInstance(ResourceManager::class.java),
            scope.getInstance(DialogRouter::class.java),
            scope.getInstance(SnackBarV2Interactor::class.java),
        )
    }

    /**
     * Resolves dependencies from the scope it is given, without moving to a parent or child scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
