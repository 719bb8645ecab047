/*
 * Builds OnlineContractTypeConfiguration for the Toothpick container by resolving its param,
 * interactor and router from the given scope. Because it reports no scope or singleton annotation,
 * each createInstance call builds a new configuration.
 */
package com.quararo.ticketsries.onlinecontract.typeselector

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor

import toothpick.Factory
import toothpick.Scope

/** Фабрика для конфигурации типов онлайн договоров. */
class `OnlineContractTypeConfiguration$$Factory` : Factory<OnlineContractTypeConfiguration> {

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * The given scope is used unchanged, so all three dependencies must resolve from it or its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): OnlineContractTypeConfiguration {
        val targetScope = getTargetScope(scope)

        return OnlineContractTypeConfiguration(
            params = targetScope.getInstance(OnlineContractTypeParam::class.java),
            onlineContractInteractor = targetScope.getInstance(OnlineContractInteractor::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
        )
    }
}
