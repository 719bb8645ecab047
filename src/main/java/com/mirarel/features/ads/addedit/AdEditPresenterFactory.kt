/*
 * Builds AdEditPresenter for the Toothpick dependency injector: createInstance resolves each
 * constructor argument from the scope, in constructor order, and returns a new presenter. The
 * three PrimitiveWrapper values are looked up by the full names of their qualifier annotations, so
 * those strings must match AdsId, ObjectsIds and IsParams.
 */
package com.mirarel.features.ads.addedit

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.PlatformsHolder
import toothpick.Factory
import toothpick.Scope

class `AdEditPresenter$$Factory` : Factory<AdEditPresenter> {

  /**
   * The casts are unchecked because the scope returns a raw PrimitiveWrapper, and generic erasure
   * keeps the element type from being checked here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): AdEditPresenter {
    val targetScope = getTargetScope(scope)

    val adEditPresenter = AdEditPresenter(
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.AdsId") as PrimitiveWrapper<LongArray>,
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ObjectsIds") as PrimitiveWrapper<Long>,
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsParams") as PrimitiveWrapper<Boolean>,
        targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(DialogRouter::class.java),
        targetScope.getInstance(ResourceManager::class.java),
        targetScope.getInstance(AdsInteractor::class.java),
        targetScope.getInstance(EstatePhotosInteractor::class.java),
        targetScope.getInstance(AdsHolder::class.java),
        targetScope.getInstance(PlatformsHolder::class.java),
        targetScope.getInstance(StubFacade::class.java),
        targetScope.getInstance(LoaderOverlayInteractor::class.java),
        targetScope.getInstance(SnackBarV2Interactor::class.java),
        targetScope.getInstance(CurrenciesInteractor::class.java))
    return adEditPresenter
  }

  /**
   * Resolves dependencies from the scope it is given, unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Reports no singleton or scope annotation, so the presenter instance is not bound to any scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
