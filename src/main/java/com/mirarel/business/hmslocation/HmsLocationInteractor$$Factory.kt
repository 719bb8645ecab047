/*
 * Toothpick factory for HmsLocationInteractor. It resolves the schedulers provider, city
 * repository, Huawei location SettingsClient and Android Context from the given scope, in
 * constructor order. No scope annotation applies, so Toothpick treats it as unscoped.
 */
package com.mirarel.business.hmslocation

import android.content.Context

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.city.CityRepository
import com.huawei.hms.location.SettingsClient

import toothpick.Factory
import toothpick.Scope

class `HmsLocationInteractor$$Factory` : Factory<HmsLocationInteractor> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): HmsLocationInteractor {
    return HmsLocationInteractor(
      getTargetScope(scope).getInstance(SchedulersProvider::class.java),
      getTargetScope(scope).getInstance(CityRepository::class.java),
      getTargetScope(scope).getInstance(SettingsClient::class.java),
      getTargetScope(scope).getInstance(Context::class.java),
    )
  }

  /**
   * False here means the interactor is not tied to a particular Toothpick scope.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
