/*
 * Builds a DistrictsRequesterPage for Toothpick by resolving a DistrictInteractor and the
 * SelectorOptions from the scope passed in.
 */
package com.fenritro.address.district

import com.quararo.catalogs.district.DistrictInteractor
import com.fenritro.base.SelectorOptions

import toothpick.Factory
import toothpick.Scope

class `DistrictsRequesterPage$$Factory` : Factory<DistrictsRequesterPage> {

  override fun createInstance(scope: Scope): DistrictsRequesterPage {
    // Both dependencies are resolved from this one target scope, which is the passed scope itself,
    // so they see the same bindings.
    val targetScope = getTargetScope(scope)
    return DistrictsRequesterPage(
      districtInteractor = targetScope.getInstance(DistrictInteractor::class.java),
      selectorOptions = targetScope.getInstance(SelectorOptions::class.java)
    )
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
