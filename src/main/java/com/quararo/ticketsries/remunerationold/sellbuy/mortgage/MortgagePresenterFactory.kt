/*
 * Builds MortgagePresenter for Toothpick by taking each constructor argument from the given scope.
 * It reports no scope annotation and no singleton-in-scope flag, so the scope it receives is used
 * as is. Each createInstance call constructs a new presenter.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgagePresenter$$Factory` : Factory<MortgagePresenter> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): MortgagePresenter {
        val targetScope = getTargetScope(scope)
        // Fetches the arguments in constructor order. The two PrimitiveWrapper values are told
        // apart only by their qualifier names, which match the TicketCityId and TicketId
        // annotations, and each is cast to PrimitiveWrapper<Long> unchecked.
        return MortgagePresenter(
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketCityId") as PrimitiveWrapper<Long>,
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(SnackBarV2Interactor::class.java),
                targetScope.getInstance(StubFacade::class.java),
                targetScope.getInstance(RemunerationInteractor::class.java),
                targetScope.getInstance(LoaderOverlayInteractor::class.java),
                targetScope.getInstance(CottageVillageRepository::class.java),
                targetScope.getInstance(BankInteractor::class.java),
                targetScope.getInstance(NetworkStatusService::class.java),
                targetScope.getInstance(CurrencyInteractor::class.java),
                targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

}
