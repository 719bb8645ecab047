/*
 * Toothpick factory that builds the presenter by resolving each of its eleven constructor
 * arguments from the given scope. The two `PrimitiveWrapper` arguments are told apart only by
 * qualifier names, which must match the annotation classes on the constructor. All arguments are
 * then passed by position, so their order must follow the constructor's parameter order.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import toothpick.Factory
import toothpick.Scope

class `DealWithDeveloperPresenter$$Factory` : Factory<DealWithDeveloperPresenter> {
  override fun createInstance(scope: Scope): DealWithDeveloperPresenter {
    val targetScope = getTargetScope(scope)
    // The named lookup returns a raw `PrimitiveWrapper`, which is cast to the `Long` form the
    // presenter expects.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketCityId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val param3 = targetScope.getInstance(DialogRouter::class.java)
    val param4 = targetScope.getInstance(BuilderInteractor::class.java)
    val param5 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val param6 = targetScope.getInstance(StubFacade::class.java)
    val param7 = targetScope.getInstance(RemunerationInteractor::class.java)
    val param8 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param9 = targetScope.getInstance(CottageVillageRepository::class.java)
    val param10 = targetScope.getInstance(NetworkStatusService::class.java)
    val param11 = targetScope.getInstance(SchedulersProvider::class.java)
    return DealWithDeveloperPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11)
  }
  /**
   * Dependencies are resolved from the scope passed in, not from a parent or child scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  /**
   * Both flags report that the presenter carries no singleton-in-scope or scope annotation.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
