/*
 * Builds BrokersConfiguration by taking the BrokerInteractor and BrokersParams from the given
 * scope; it reports no scope or singleton annotation and returns the passed scope unchanged as its
 * target.
 */
package com.fenritro.spacescreens.broker

import com.quararo.mortgage.broker.BrokerInteractor
import toothpick.Factory
import toothpick.Scope

class `BrokersConfiguration$$Factory` : Factory<BrokersConfiguration> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): BrokersConfiguration {
        val targetScope = getTargetScope(scope)
        val brokerInteractor = targetScope.getInstance(BrokerInteractor::class.java)
        val params = targetScope.getInstance(BrokersParams::class.java)
        return BrokersConfiguration(brokerInteractor, params)
    }
}
