/*
 * Toothpick factory that builds BeneficiaryInteractorImpl by resolving its repository from the
 * scope it is given. It neither keeps the instance nor picks another scope.
 */
package com.quararo.catalogs.beneficiary

import toothpick.Factory
import toothpick.Scope

class `BeneficiaryInteractorImpl$$Factory` : Factory<BeneficiaryInteractorImpl> {
  override fun createInstance(scope: Scope): BeneficiaryInteractorImpl {
    val targetScope = getTargetScope(scope)
    // Resolved by type alone, with no qualifier name.
    val beneficiaryRepository = (targetScope.getInstance(BeneficiaryRepository::class.java))
    return BeneficiaryInteractorImpl(beneficiaryRepository)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
