/*
 * Builds a BeneficiaryConfiguration from a Toothpick scope: getTargetScope returns the given scope
 * unchanged, so both the params and the interactor are looked up there, and the factory reports no
 * scope or singleton annotation.
 */
package com.fenritro.screens.beneficiary

import com.quararo.catalogs.beneficiary.BeneficiaryInteractor
import toothpick.Factory
import toothpick.Scope

class `BeneficiaryConfiguration$$Factory`: Factory<BeneficiaryConfiguration> {
    override fun createInstance(scope: Scope): BeneficiaryConfiguration {
        val targetScope = getTargetScope(scope)
        targetScope.getInstance(BeneficiaryParams::class.java).let {
            targetScope.getInstance(BeneficiaryInteractor::class.java)
                .let { interactor -> return BeneficiaryConfiguration(it, interactor) }
        }
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
