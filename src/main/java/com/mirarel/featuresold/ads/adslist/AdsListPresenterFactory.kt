/*
 * Builds AdsListPresenter for the Toothpick injector. createInstance looks up every constructor
 * dependency in the scope it is given and passes them all to the constructor by position. Both
 * annotation flags return false, and the target scope is the incoming scope unchanged. So each
 * call makes a new presenter, wired from whatever that scope binds.
 */
package com.mirarel.featuresold.ads.adslist

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.featuresold.ads.AdsHolder
import com.mirarel.featuresold.ads.generalads.AdsSelectHolder
import toothpick.Factory
import toothpick.Scope

class `AdsListPresenter$$Factory` : Factory<AdsListPresenter> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  /**
   * The identity mapping means every lookup below runs in the caller's own scope, not in a parent
   * scope or an annotated one.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): AdsListPresenter {
    val targetScope = getTargetScope(scope)
    // The two PrimitiveWrapper bindings are told apart only by these name strings, which must
    // match the names they were bound under. The cast checks only the raw wrapper type, so the Int
    // inside is not checked until it is read.
    val adsType = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.AdsType") as PrimitiveWrapper<Int>
    val estateObjectId = targetScope.getInstance(PrimitiveWrapper::class.java,
        "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
    val resourceManager = targetScope.getInstance(ResourceManager::class.java)
    val context = targetScope.getInstance(Context::class.java)
    val adsInteractor = targetScope.getInstance(AdsInteractor::class.java)
    val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
    val networkStatusService = targetScope.getInstance(NetworkStatusService::class.java)
    val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
    val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
    val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
    val router = targetScope.getInstance(FragmentRouter::class.java)
    val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
    val snackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java)
    val tipsInteractor = targetScope.getInstance(TipsInteractor::class.java)
    val adsSelectHolder = targetScope.getInstance(AdsSelectHolder::class.java)
    // PlatformsHolder needs no import because it is in this package.
    val platformsHolder = targetScope.getInstance(PlatformsHolder::class.java)
    val adsHolder = targetScope.getInstance(AdsHolder::class.java)
    val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val stubFacade = targetScope.getInstance(StubFacade::class.java)
    // The arguments are positional, so their order must follow the constructor's parameter list.
    // Every one comes from targetScope, and none is created here.
    return AdsListPresenter(adsType, estateObjectId, schedulers, resourceManager, context,
        adsInteractor, estateInteractor, networkStatusService, profileInteractor,
        currencyInteractor, searchFilterInteractor, router, dialogRouter, snackBarV2Interactor,
        screenActionInteractor, tipsInteractor, adsSelectHolder, platformsHolder, adsHolder,
        loaderOverlayInteractor, stubFacade)
  }
}
