/*
 * Builds an AddressRegistrationRepository for Toothpick and hands it the Http instance.
 */
package com.veltario.dadata.address

import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `AddressRegistrationRepository$$Factory` : Factory<AddressRegistrationRepository> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Http comes from the scope the request was made in, because getTargetScope returns that scope
     * unchanged.
     */
    override fun createInstance(scope: Scope): AddressRegistrationRepository =
        AddressRegistrationRepository(getTargetScope(scope).getInstance(Http::class.java))
}
