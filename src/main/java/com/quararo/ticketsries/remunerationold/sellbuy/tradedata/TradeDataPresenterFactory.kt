/*
 * Builds TradeDataPresenter for the Toothpick dependency injection library. It declares no scope
 * annotation, resolves from whatever scope it is given, and pulls the thirteen constructor
 * dependencies from that scope. The two PrimitiveWrapper<Long> values are told apart by name,
 * using the fully qualified names of the TicketCityId and TicketId qualifiers.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `TradeDataPresenter$$Factory` : Factory<TradeDataPresenter> {

  /**
   * With this flag and the next one false, the presenter is declared neither scoped nor a
   * singleton in a scope.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): TradeDataPresenter {
    val targetScope = getTargetScope(scope)
    // The cast is unchecked because getInstance returns the raw PrimitiveWrapper type. Each name
    // must match the qualifier name bound in the scope.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketCityId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val param3 = targetScope.getInstance(DialogRouter::class.java)
    val param4 = targetScope.getInstance(BuilderInteractor::class.java)
    val param5 = targetScope.getInstance(NewHouseInNewComplexInteractor::class.java)
    val param6 = targetScope.getInstance(TicketInteractor::class.java)
    val param7 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val param8 = targetScope.getInstance(StubFacade::class.java)
    val param9 = targetScope.getInstance(RemunerationInteractor::class.java)
    val param10 = targetScope.getInstance(CurrencyInteractor::class.java)
    val param11 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param12 = targetScope.getInstance(ResourceManager::class.java)
    val param13 = targetScope.getInstance(SchedulersProvider::class.java)

    // Arguments follow the constructor order: city id, ticket id, router, then the interactors,
    // the resource manager and schedulers.
    return TradeDataPresenter(
        param1,
        param2,
        param3,
        param4,
        param5,
        param6,
        param7,
        param8,
        param9,
        param10,
        param11,
        param12,
        param13
    )
  }
}
