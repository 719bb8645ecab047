/*
 * Builds OnlineContractTypeConfiguration for Toothpick by taking its params, interactor and dialog
 * router from the scope it is given.
 */
package com.quararo.ticketsries.onlinecontractold.typeselector

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor

import toothpick.Factory
import toothpick.Scope

class `OnlineContractTypeConfiguration$$Factory` : Factory<OnlineContractTypeConfiguration> {
    /**
     * Returns the given scope unchanged, so all three dependencies are resolved in the scope the
     * injection was requested from.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): OnlineContractTypeConfiguration {
        val targetScope = getTargetScope(scope)
        return OnlineContractTypeConfiguration(
            params = targetScope.getInstance(OnlineContractTypeConfigurationParam::class.java),
            onlineContractInteractor = targetScope.getInstance(OnlineContractInteractor::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        )
    }

    /**
     * Both annotation checks return false, so the instance is not cached in a scope and each
     * request builds a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
