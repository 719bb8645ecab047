/*
 * Builds an AddressConfigurationV2 for Toothpick by resolving the registration interactor and the
 * params from the given scope. Because the factory reports neither a scope annotation nor a
 * singleton flag, each call creates a new instance.
 */
package com.fenritro.screens.dadata.address

import com.veltario.dadata.address.AddressRegistrationInteractor
import toothpick.Factory
import toothpick.Scope

class `AddressConfigurationV2$$Factory` : Factory<AddressConfigurationV2> {

    override fun createInstance(scope: Scope): AddressConfigurationV2 {
        val targetScope = getTargetScope(scope)
        return AddressConfigurationV2(
            targetScope.getInstance(AddressRegistrationInteractor::class.java),
            targetScope.getInstance(AddressParamsV2::class.java)
        )
    }

    /**
     * The passed scope is used unchanged, so both dependencies must resolve from it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
