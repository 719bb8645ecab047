/*
 * Builds MortgageBankInteractor for the Toothpick injector: createInstance takes
 * MortgageBankRepository from the same scope it was given and passes it to the constructor, and
 * the factory reports no scope or singleton annotation.
 */
package com.quararo.mortgage.bank

import toothpick.Factory
import toothpick.Scope

class `MortgageBankInteractor$$Factory` : Factory<MortgageBankInteractor> {
    override fun createInstance(scope: Scope): MortgageBankInteractor {
        val mortgageBankRepository = getTargetScope(scope).getInstance(MortgageBankRepository::class.java)
        return MortgageBankInteractor(mortgageBankRepository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
