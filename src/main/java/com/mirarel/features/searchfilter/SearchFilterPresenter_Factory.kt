/*
 * Builds SearchFilterPresenter for Toothpick. It asks the scope for each of the 22 constructor
 * dependencies and passes them in constructor order. It reports no scope annotations, so Toothpick
 * does not keep the presenter as a singleton.
 */
package com.mirarel.features.searchfilter

import android.content.Context

import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.FilterOptionsVisibilityInteractor
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor

import toothpick.Factory
import toothpick.Scope

class `SearchFilterPresenter$$Factory` : Factory<SearchFilterPresenter> {
  /**
   * The parameters are passed by position. If the constructor's parameter order changes, this list
   * has to change with it, or the call no longer matches the constructor.
   */
  override fun createInstance(scope: Scope): SearchFilterPresenter {
    // Dependencies are looked up in the scope that asked for the presenter, because getTargetScope
    // returns that scope unchanged.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AuthorizationInteractor::class.java)
    val param2 = targetScope.getInstance(EstateSearchTypeHolder::class.java)
    val param3 = targetScope.getInstance(CurrenciesInteractor::class.java)
    val param4 = targetScope.getInstance(DialogRouter::class.java)
    val param5 = targetScope.getInstance(SpaceFilterHolder::class.java)
    val param6 = targetScope.getInstance(WallsInteractor::class.java)
    val param7 = targetScope.getInstance(MetroStationInteractor::class.java)
    val param8 = targetScope.getInstance(OfficeSpaceInteractor::class.java)
    val param9 = targetScope.getInstance(SearchFilterInteractor::class.java)
    val param10 = targetScope.getInstance(FragmentRouter::class.java)
    val param11 = targetScope.getInstance(ResourceManager::class.java)
    val param12 = targetScope.getInstance(MobileServiceInteractor::class.java)
    val param13 = targetScope.getInstance(NetworkStatusService::class.java)
    val param14 = targetScope.getInstance(OnActivityResult::class.java)
    val param15 = targetScope.getInstance(GeneralSearchInteractor::class.java)
    val param16 = targetScope.getInstance(CheckVersionInteractor::class.java)
    val param17 = targetScope.getInstance(Context::class.java)
    val param18 = targetScope.getInstance(SchedulersProvider::class.java)
    val param19 = targetScope.getInstance(FilterOptionsVisibilityInteractor::class.java)
    val param20 = targetScope.getInstance(SearchHistoryInteractor::class.java)
    val param21 = targetScope.getInstance(TipsInteractor::class.java)
    val param22 = targetScope.getInstance(ScreenActionInteractor::class.java)
    return SearchFilterPresenter(param1, param2, param3, param4, param5, param6, param7, param8,
    	param9, param10, param11, param12, param13, param14, param15, param16, param17, param18,
    	param19, param20, param21, param22)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Returning false here, together with hasScopeAnnotation, tells Toothpick that the presenter is
   * neither scoped nor a scope singleton.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
