/*
 * Builds an AddressComponentsConfiguration for Toothpick by taking its interactor and params from
 * the given scope. No scope or singleton annotation is reported, so each createInstance call
 * constructs a new configuration.
 */
package com.fenritro.spacescreens.address.addresscomponent

import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `AddressComponentsConfiguration$$Factory` : Factory<AddressComponentsConfiguration> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): AddressComponentsConfiguration {
        val targetScope = getTargetScope(scope)

        // Both dependencies must be resolvable from this scope before the configuration can be
        // created.
        val interactor = targetScope.getInstance(AddressComponentsInteractor::class.java)
        val params = targetScope.getInstance(AddressComponentsParams::class.java)

        return AddressComponentsConfiguration(interactor, params)
    }
}
