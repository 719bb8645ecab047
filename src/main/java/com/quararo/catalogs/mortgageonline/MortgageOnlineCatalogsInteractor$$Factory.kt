/*
 * Toothpick builds each MortgageOnlineCatalogsInteractor from the repository found in the
 * requesting scope. No scope or singleton annotation applies, so each request gets a new instance.
 */
package com.quararo.catalogs.mortgageonline

import toothpick.Factory
import toothpick.Scope

class `MortgageOnlineCatalogsInteractor$$Factory` : Factory<MortgageOnlineCatalogsInteractor> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): MortgageOnlineCatalogsInteractor =
      MortgageOnlineCatalogsInteractor(
          getTargetScope(scope).getInstance(MortgageOnlineCatalogsRepository::class.java)
      )
}
