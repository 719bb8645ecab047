/*
 * Lets Toothpick create InsuranceInteractor, resolving its InsuranceRepository dependency from the
 * scope that makes the request.
 */
package com.quararo.ticketsries.business.internal.insurance

import com.quararo.ticketsries.data.internal.insurance.InsuranceRepository

import toothpick.Factory
import toothpick.Scope

class `InsuranceInteractor$$Factory` : Factory<InsuranceInteractor> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Because it is neither scoped nor a singleton, Toothpick calls createInstance again each time
     * an InsuranceInteractor is injected.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): InsuranceInteractor =
        InsuranceInteractor(getTargetScope(scope).getInstance(InsuranceRepository::class.java))
}
