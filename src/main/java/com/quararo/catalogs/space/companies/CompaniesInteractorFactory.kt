/*
 * Toothpick factory that creates CompaniesInteractor without a scope annotation. It takes
 * CompaniesRepository from the scope passed in.
 */
package com.quararo.catalogs.space.companies

import toothpick.Factory
import toothpick.Scope

class `CompaniesInteractor$$Factory` : Factory<CompaniesInteractor> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): CompaniesInteractor =
      CompaniesInteractor(
          getTargetScope(scope).getInstance(CompaniesRepository::class.java))
}
