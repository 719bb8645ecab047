/*
 * Builds EstateListPresenter for Toothpick. createInstance resolves each of the nineteen
 * constructor dependencies from the scope it gets and passes them in constructor order. The target
 * scope is the scope passed in, and both annotation checks return false, so a new presenter is
 * made on each request and none is kept in a scope.
 */
package com.mirarel.featureshalfold.estatelist

import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SortTypes
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.training.TrainingInteractor
import com.mirarel.features.ipaddress.IpAddressFacadeImpl
import toothpick.Factory
import toothpick.Scope

class `EstateListPresenter$$Factory` : Factory<EstateListPresenter> {

  /**
   * Arguments are positional, so the order of the getInstance calls must match the constructor
   * exactly; a type the scope cannot provide makes creation fail here.
   */
  override fun createInstance(scope: Scope): EstateListPresenter {
    // Shadows the parameter with the target scope, which getTargetScope returns unchanged.
    val scope = getTargetScope(scope)
    return EstateListPresenter(
      scope.getInstance(SchedulersProvider::class.java),
      scope.getInstance(SearchFilterInteractor::class.java),
      scope.getInstance(EstateSearchTypeHolder::class.java),
      scope.getInstance(UpdateEstateHolder::class.java),
      scope.getInstance(NetworkStatusReceiver::class.java),
      scope.getInstance(SortTypes::class.java),
      scope.getInstance(FragmentRouter::class.java),
      scope.getInstance(ObjectInteractor::class.java),
      scope.getInstance(SelectObjectsInteractor::class.java),
      scope.getInstance(ProfileInteractorRies::class.java),
      scope.getInstance(NewComplexInteractor::class.java),
      scope.getInstance(DialogRouter::class.java),
      scope.getInstance(ResourceManager::class.java),
      scope.getInstance(TrainingInteractor::class.java),
      scope.getInstance(AppBannerFacade::class.java),
      scope.getInstance(StubFacade::class.java),
      scope.getInstance(SnackBarV2Interactor::class.java),
      scope.getInstance(IpAddressFacadeImpl::class.java),
      scope.getInstance(CurrencyInteractor::class.java)
    )
  }

  override fun getTargetScope(scope: Scope) = scope

  /**
   * Returning false here and below means the presenter is neither a scoped singleton nor bound to
   * an annotated scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
