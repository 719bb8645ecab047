/*
 * Builds AdAuctionPresenter for the Toothpick dependency injection library by resolving each
 * constructor argument from the scope it is given. Wrapped primitive values are looked up by a
 * qualifier name, the full name of the matching annotation on the constructor parameter, and then
 * cast to their generic type. Services are looked up by class alone. Without a scope annotation,
 * each createInstance call builds a new presenter.
 */
package com.mirarel.features.ads.auction

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.PlatformsHolder
import toothpick.Factory
import toothpick.Scope

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST")
public class `AdAuctionPresenter$$Factory` : Factory<AdAuctionPresenter> {

  /**
   * The presenter is not tied to a particular scope, so lookups run in whatever scope the caller
   * passes.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AdAuctionPresenter {
    val targetScope = getTargetScope(scope)
    // All eight wrapped values share the PrimitiveWrapper class, so only the qualifier string
    // tells them apart; the generic cast is unchecked, so a wrongly typed binding fails only where
    // its value is read.
    val param1 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.AdId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>
    val param3 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.PlatformId") as PrimitiveWrapper<Long>
    val param4 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.PremiumId") as PrimitiveWrapper<Long>
    val param5 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.AuctionDateStart") as PrimitiveWrapper<Long>
    val param6 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.AuctionDateEnd") as PrimitiveWrapper<Long>
    val param7 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.AuctionBetSize") as PrimitiveWrapper<Int>
    val param8 = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.mirarel.di.IsFromSubmitting") as PrimitiveWrapper<Boolean>
    val param9 = targetScope.getInstance<PlatformsHolder>(com.mirarel.features.ads.adslist.PlatformsHolder::class.java)
    val param10 = targetScope.getInstance<AdsInteractor>(com.mirarel.businessspace.ads.AdsInteractor::class.java)
    val param11 = targetScope.getInstance<AdsHolder>(com.mirarel.features.ads.AdsHolder::class.java)
    val param12 = targetScope.getInstance<StubFacade>(com.veltario.coreandroid.stub.StubFacade::class.java)
    val param13 = targetScope.getInstance<DialogRouter>(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java)
    val param14 = targetScope.getInstance<ResourceManager>(com.core.stuffs.resources.ResourceManager::class.java)
    val param15 = targetScope.getInstance<SchedulersProvider>(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java)
    val param16 = targetScope.getInstance<LoaderOverlayInteractor>(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java)
    // Arguments are passed by position, so their order must match the constructor's parameter
    // order exactly.
    return AdAuctionPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10,
        param11, param12, param13, param14, param15, param16)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * False means the created presenter is not kept as a singleton in the scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
