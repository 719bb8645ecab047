/*
 * Builds MortgageFilterInteractor for Toothpick by resolving each of its eight constructor
 * dependencies from the given scope, in constructor order.
 */
package com.quararo.mortgage

import com.core.stuffs.resources.ResourceManager
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgageFilterInteractor$$Factory` : Factory<MortgageFilterInteractor> {

  /**
   * Resolves each dependency from the scope returned by getTargetScope, which is the caller's
   * scope unchanged. A new instance is created on every call.
   */
  override fun createInstance(scope: Scope): MortgageFilterInteractor {
    val scope = getTargetScope(scope)
    return MortgageFilterInteractor(scope.getInstance(MortgageFilterRepository::class.java), scope.getInstance(CityInteractor::class.java), scope.getInstance(ApplicationCityInteractor::class.java), scope.getInstance(CurrencyInteractor::class.java), scope.getInstance(MortgageBankInteractor::class.java), scope.getInstance(MortgageProgramInteractor::class.java), scope.getInstance(SpecialProgramsInteractor::class.java), scope.getInstance(ResourceManager::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so Toothpick is told the class has neither a singleton nor a scope
   * annotation.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
