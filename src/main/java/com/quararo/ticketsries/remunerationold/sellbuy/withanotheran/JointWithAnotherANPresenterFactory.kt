/*
 * Builds the presenter for the Toothpick injector. It resolves all eighteen constructor arguments
 * from the given scope and passes them in constructor order.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.withanotheran

import toothpick.Factory
import toothpick.Scope

class `JointWithAnotherANPresenter$$Factory` : Factory<JointWithAnotherANPresenter> {

  override fun createInstance(scope: Scope): JointWithAnotherANPresenter {
    val targetScope = getTargetScope(scope)
    // The three wrapped primitives share one raw type, so each is found by a name string equal to
    // its qualifier annotation's fully qualified name. The cast then restores the generic type.
    val param1 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as com.core.stuffs.di.PrimitiveWrapper<String>
    val param2 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketCityId") as com.core.stuffs.di.PrimitiveWrapper<Long>
    val param3 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as com.core.stuffs.di.PrimitiveWrapper<Long>
    val param4 = targetScope.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java)
    val param5 = targetScope.getInstance(com.quararo.catalogs.ticketagency.TicketAgencyInteractor::class.java)
    val param6 = targetScope.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java)
    val param7 = targetScope.getInstance(com.quararo.applicationcity.ApplicationCityInteractor::class.java)
    val param8 = targetScope.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java)
    val param9 = targetScope.getInstance(com.quararo.ticketsries.business.remuneration.RemunerationInteractor::class.java)
    val param10 = targetScope.getInstance(com.quararo.catalogs.city.CityInteractor::class.java)
    val param11 = targetScope.getInstance(com.quararo.catalogs.street.StreetInteractor::class.java)
    val param12 = targetScope.getInstance(com.quararo.catalogs.district.DistrictInteractor::class.java)
    val param13 = targetScope.getInstance(com.quararo.catalogs.series.SeriesInteractor::class.java)
    val param14 = targetScope.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java)
    val param15 = targetScope.getInstance(com.core.stuffs.format.PhoneNumberFormatter::class.java)
    val param16 = targetScope.getInstance(com.core.stuffs.networkstatus.NetworkStatusService::class.java)
    val param17 = targetScope.getInstance(com.quararo.catalogs.currency.CurrencyInteractor::class.java)
    val param18 = targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java)
    // The argument order must match the constructor exactly, so any change to the constructor's
    // parameters needs the same change here.
    return JointWithAnotherANPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18)
  }

  /**
   * Returns the scope it was given, which fits hasScopeAnnotation returning false.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With both flags false, the injector does not tie the instance to a scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
