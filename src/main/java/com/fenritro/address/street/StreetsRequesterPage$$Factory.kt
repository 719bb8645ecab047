/*
 * Builds a StreetsRequesterPage for Toothpick, resolving its StreetInteractor and SelectorOptions
 * from the scope passed in, which getTargetScope returns unchanged.
 */
package com.fenritro.address.street

import com.quararo.catalogs.street.StreetInteractor
import com.fenritro.base.SelectorOptions

import toothpick.Factory
import toothpick.Scope

class `StreetsRequesterPage$$Factory` : Factory<StreetsRequesterPage> {

  override fun createInstance(scope: Scope): StreetsRequesterPage {
    // Both lookups use this single targetScope, so they see the same bindings.
    val targetScope = getTargetScope(scope)
    return StreetsRequesterPage(
      streetInteractor = targetScope.getInstance(StreetInteractor::class.java),
      selectorOptions = targetScope.getInstance(SelectorOptions::class.java)
    )
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
