/*
 * Toothpick factory for BeneficiaryRepositoryImpl that resolves the box and the Http client from
 * the given scope and makes a new repository on each call.
 */
package com.quararo.catalogs.beneficiary

import io.objectbox.Box
import com.core.models.data.beneficiary.BeneficiaryEntity
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BeneficiaryRepositoryImpl$$Factory` : Factory<BeneficiaryRepositoryImpl> {
  override fun createInstance(scope: Scope): BeneficiaryRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The name must match the BeneficiaryBox qualifier on the constructor parameter, and the cast
    // to Box<BeneficiaryEntity> is unchecked.
    val beneficiaryBox = (targetScope.getInstance(
        Box::class.java,
        "com.core.models.di.BeneficiaryBox"
    ) as Box<BeneficiaryEntity>)
    val http = (targetScope.getInstance(Http::class.java))
    return BeneficiaryRepositoryImpl(
        beneficiaryBox, http
        )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
