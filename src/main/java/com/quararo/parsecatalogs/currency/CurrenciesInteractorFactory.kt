/*
 * Toothpick factory that builds CurrenciesInteractor from the repository and office interactor it
 * finds in the given scope. It reports no scope or singleton annotation.
 */
package com.quararo.parsecatalogs.currency

import toothpick.Factory
import toothpick.Scope

class `CurrenciesInteractor$$Factory` : Factory<CurrenciesInteractor> {

  override fun createInstance(scope: Scope): CurrenciesInteractor {
    val targetScope = getTargetScope(scope)
    val param1Of0 = targetScope.getInstance(com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository::class.java)
    val param2Of0 = targetScope.getInstance(com.quararo.parsecatalogs.offices.OfficeSpaceInteractor::class.java)
    
    return com.quararo.parsecatalogs.currency.CurrenciesInteractor(param1Of0, param2Of0)
      
  }

  /**
   * Dependencies are resolved in the scope that is passed in, not in a parent scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
