/*
 * Builds a CityRequesterPage for Toothpick, taking its CityInteractor from the scope passed in,
 * which getTargetScope returns unchanged.
 */
package com.fenritro.address.city

import com.quararo.catalogs.city.CityInteractor

import toothpick.Factory
import toothpick.Scope

class `CityRequesterPage$$Factory` : Factory<CityRequesterPage> {

  override fun createInstance(scope: Scope): CityRequesterPage {
    return CityRequesterPage(
      cityInteractor = getTargetScope(scope).getInstance(CityInteractor::class.java)
    )
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
