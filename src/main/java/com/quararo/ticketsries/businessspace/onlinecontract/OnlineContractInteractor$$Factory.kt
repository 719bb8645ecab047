package com.quararo.ticketsries.businessspace.onlinecontract

import com.quararo.parsecatalogs.juristicdiscountsettings.JuristicDiscountSettingsRepository
import com.quararo.ticketsries.dataspace.onlinecontract.OnlineContractRepository
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for the contract interactor. Both annotation flags are false, so a new
 * instance is built on every lookup instead of being kept in a scope.
 */
class `OnlineContractInteractor$$Factory` : Factory<OnlineContractInteractor> {

    override fun createInstance(scope: Scope): OnlineContractInteractor {
        val targetScope = getTargetScope(scope)

        val onlineContractRepository =
            targetScope.getInstance<OnlineContractRepository>(OnlineContractRepository::class.java)

        // This dependency comes from the parse-catalogs feature, so that repository must be bound
        // in this scope or one of its parents.
        val juristicDiscountSettingsRepository =
            targetScope.getInstance<JuristicDiscountSettingsRepository>(JuristicDiscountSettingsRepository::class.java)

        return OnlineContractInteractor(onlineContractRepository, juristicDiscountSettingsRepository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
