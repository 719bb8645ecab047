/*
 * Toothpick factory that builds a CountriesInteractor from the CountriesRepository in the calling
 * scope, with no scope or singleton binding.
 */
package com.quararo.parsecatalogs.country

import toothpick.Factory
import toothpick.Scope

class `CountriesInteractor$$Factory` : Factory<CountriesInteractor> {

  override fun createInstance(scope: Scope): CountriesInteractor =
      CountriesInteractor(getTargetScope(scope).getInstance(CountriesRepository::class.java))

  override fun getTargetScope(scope: Scope): Scope =
      scope

  override fun hasScopeAnnotation() =
      false

  override fun hasProvidesSingletonInScopeAnnotation() =
      false
}
