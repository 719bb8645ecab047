/*
 * Builds CreateObjectPresenter for Toothpick. Each of its twenty constructor arguments is fetched
 * from the target scope, which is the scope passed in. The results go to the constructor in a
 * fixed order. The ticket id comes from a PrimitiveWrapper binding chosen by name, and every other
 * dependency is found by its class alone.
 */
package com.quararo.ticketsries.createobjectold

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.objects.create.CreateObjectsInteractor
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

internal class `CreateObjectPresenter$$Factory` : Factory<CreateObjectPresenter> {

  /**
   * The suppression covers the cast below. The scope returns a PrimitiveWrapper with no type
   * argument, and the code assumes the binding named com.quararo.ticketsries.TicketId holds a
   * Long. Because of erasure this is not checked here, so a wrapper of another type fails only
   * when its value is read as a Long.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): CreateObjectPresenter {
    val targetScope = getTargetScope(scope)
    // The name is needed as well as the class, because the PrimitiveWrapper class alone does not
    // say which value the binding wraps.
    val ticketIdWrapper =
      targetScope.getInstance(PrimitiveWrapper::class.java,
          "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val schedulersProvider = targetScope.getInstance<SchedulersProvider>(
        SchedulersProvider::class.java)
    val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
    val resourceManager = targetScope.getInstance<ResourceManager>(ResourceManager::class.java)
    // Context is fetched from the same scope as the interactors, so the presenter gets whatever
    // Context that scope binds.
    val context = targetScope.getInstance<Context>(Context::class.java)
    val ticketInteractor = targetScope.getInstance<TicketInteractor>(
        TicketInteractor::class.java)
    val cityInteractor = targetScope.getInstance<CityInteractor>(CityInteractor::class.java)
    val districtInteractor =
      targetScope.getInstance<DistrictInteractor>(DistrictInteractor::class.java)
    val streetInteractor = targetScope.getInstance<StreetInteractor>(StreetInteractor::class.java)
    val createObjectsInteractor =
      targetScope.getInstance<CreateObjectsInteractor>(CreateObjectsInteractor::class.java)
    val applicationCityInteractor =
      targetScope.getInstance<ApplicationCityInteractor>(
          ApplicationCityInteractor::class.java)
    val wallsInteractor = targetScope.getInstance<WallsInteractor>(WallsInteractor::class.java)
    val currencyInteractor =
      targetScope.getInstance<CurrencyInteractor>(CurrencyInteractor::class.java)
    val loaderOverlayInteractor =
      targetScope.getInstance<LoaderOverlayInteractor>(LoaderOverlayInteractor::class.java)
    val snackBarV2Interactor =
      targetScope.getInstance<SnackBarV2Interactor>(SnackBarV2Interactor::class.java)
    val metroStationInteractor =
      targetScope.getInstance<MetroStationInteractor>(MetroStationInteractor::class.java)
    val builderInteractor =
      targetScope.getInstance<BuilderInteractor>(BuilderInteractor::class.java)
    val seriesInteractor =
      targetScope.getInstance<SeriesInteractor>(SeriesInteractor::class.java)
    val tractInteractor = targetScope.getInstance<TractInteractor>(TractInteractor::class.java)
    val definitionInteractor =
      targetScope.getInstance<DefinitionObjectInteractor>(
          DefinitionObjectInteractor::class.java)

    // The arguments are positional and follow the constructor's parameter order. Each one has a
    // different type, so if the constructor's parameters are reordered, this call stops compiling
    // instead of quietly swapping values.
    return CreateObjectPresenter(
      ticketIdWrapper, schedulersProvider, dialogRouter, resourceManager, context,
      ticketInteractor, cityInteractor, districtInteractor, streetInteractor,
      createObjectsInteractor, applicationCityInteractor, wallsInteractor, currencyInteractor,
      loaderOverlayInteractor, snackBarV2Interactor, metroStationInteractor, builderInteractor,
      seriesInteractor, tractInteractor, definitionInteractor
    )
  }

  /**
   * Dependencies are fetched from the scope the caller supplies, not from a parent scope or an
   * annotated one.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * False because the presenter has no singleton-in-scope annotation, so Toothpick does not cache
   * one instance per scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  /**
   * False because the presenter has no scope annotation, so it is not bound to a particular scope.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
