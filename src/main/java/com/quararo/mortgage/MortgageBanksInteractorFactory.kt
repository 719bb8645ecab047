/*
 * Toothpick factory that builds MortgageBanksInteractor: it resolves the three interactors from
 * the target scope and passes them to the constructor in declaration order.
 */
package com.quararo.mortgage

import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgageBanksInteractor$$Factory` : Factory<MortgageBanksInteractor> {

    override fun createInstance(scope: Scope): MortgageBanksInteractor {
        val targetScope = getTargetScope(scope)
        val bankInteractor: BankInteractor = targetScope.getInstance(BankInteractor::class.java)
        val applicationCityInteractor: ApplicationCityInteractor =
            targetScope.getInstance(ApplicationCityInteractor::class.java)
        val deniedActionInteractor: DeniedActionInteractor =
            targetScope.getInstance(DeniedActionInteractor::class.java)
        return MortgageBanksInteractor(bankInteractor, applicationCityInteractor, deniedActionInteractor)
    }

    /**
     * Returns the given scope unchanged, so dependencies are resolved from whichever scope asked
     * for the instance.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This method and the next both return false, which tells Toothpick the type has no scope
     * annotation and is not a singleton within its scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
