/*
 * Builds GmsLocationInteractor for the Toothpick injector by taking its four constructor
 * dependencies from the given scope.
 */
package com.veltario.notification.mobileservices.location.gms

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.city.CityRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import toothpick.Factory
import toothpick.Scope

class `GmsLocationInteractor$$Factory` : Factory<GmsLocationInteractor> {

  override fun createInstance(scope: Scope): GmsLocationInteractor {
    val targetScope = getTargetScope(scope)
    // The lookups follow the constructor's parameter order.
    val param1 = targetScope.getInstance(FusedLocationProviderClient::class.java)
    val param2 = targetScope.getInstance(SettingsClient::class.java)
    val param3 = targetScope.getInstance(CityRepository::class.java)
    val param4 = targetScope.getInstance(SchedulersProvider::class.java)
    return GmsLocationInteractor(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both annotation flags are false, which matches the unannotated interactor class, so this
   * factory adds no scoping of its own.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
