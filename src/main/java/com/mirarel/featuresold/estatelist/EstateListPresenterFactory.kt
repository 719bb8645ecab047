/*
 * Builds an EstateListPresenter for the Toothpick dependency injector. createInstance looks up
 * nineteen collaborators in the given scope, one getInstance call per constructor parameter, and
 * passes them to the constructor by name. Nothing here marks the presenter as scoped or as a
 * singleton, and each createInstance call constructs a new presenter.
 */
package com.mirarel.featuresold.estatelist

import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SortTypes
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.training.TrainingInteractor
import com.mirarel.features.ipaddress.IpAddressFacadeImpl
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the "$$Factory" class name suffix.
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "PropertyName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "ClassName")
internal class `EstateListPresenter$$Factory` : Factory<EstateListPresenter> {
  
  /**
   * False means the presenter is not tied to a particular scope, so getTargetScope can hand back
   * whatever scope the caller passed.
   */
  override fun hasScopeAnnotation(): Boolean = false

  /**
   * False, so the presenter is not kept as a single instance inside its scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  /**
   * Returns the caller's scope unchanged, so all the lookups below run against it.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): EstateListPresenter {
    // The scope is resolved once, and every lookup below then uses that same scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(SearchFilterInteractor::class.java)
    val param3 = targetScope.getInstance(EstateSearchTypeHolder::class.java)
    val param4 = targetScope.getInstance(UpdateEstateHolder::class.java)
    val param5 = targetScope.getInstance(NetworkStatusReceiver::class.java)
    val param6 = targetScope.getInstance(SortTypes::class.java)
    val param7 = targetScope.getInstance(FragmentRouter::class.java)
    val param8 = targetScope.getInstance(EstateInteractor::class.java)
    val param9 = targetScope.getInstance(SelectObjectsInteractor::class.java)
    val param10 = targetScope.getInstance(ProfileInteractorRies::class.java)
    val param11 = targetScope.getInstance(NewComplexInteractor::class.java)
    val param12 = targetScope.getInstance(DialogRouter::class.java)
    val param13 = targetScope.getInstance(ResourceManager::class.java)
    val param14 = targetScope.getInstance(TrainingInteractor::class.java)
    val param15 = targetScope.getInstance(AppBannerFacade::class.java)
    val param16 = targetScope.getInstance(StubFacade::class.java)
    val param17 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    // This lookup uses the implementation class rather than an interface, so the scope needs a
    // binding for IpAddressFacadeImpl itself.
    val param18 = targetScope.getInstance(IpAddressFacadeImpl::class.java)
    val param19 = targetScope.getInstance(CurrencyInteractor::class.java)
    
    // Named arguments tie each looked-up value to its parameter, so reordering the constructor's
    // parameters needs no change here as long as the names stay.
    return EstateListPresenter(
        schedulers = param1,
        searchFilterInteractor = param2,
        searchTypeHolder = param3,
        updateEstateHolder = param4,
        networkStatusReceiver = param5,
        sortTypes = param6,
        fragmentRouter = param7,
        estateInteractor = param8,
        selectObjectsInteractor = param9,
        profileInteractor = param10,
        newComplexInteractor = param11,
        dialogRouter = param12,
        resourceManager = param13,
        trainingInteractor = param14,
        appBannerFacade = param15,
        stubFacade = param16,
        snackBarInteractor = param17,
        ipAddressFacade = param18,
        currencyInteractor = param19
    )
  }
}
