/*
 * Builds an AddressRegistrationInteractor for Toothpick by getting its repository from the scope
 * passed in, since getTargetScope returns that scope unchanged; it reports no scope or singleton
 * annotation.
 */
package com.veltario.dadata.address

import toothpick.Factory
import toothpick.Scope

class `AddressRegistrationInteractor$$Factory` : Factory<AddressRegistrationInteractor> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): AddressRegistrationInteractor = AddressRegistrationInteractor(
            addressRegistrationRepository = getTargetScope(scope).getInstance(AddressRegistrationRepository::class.java)
    )

}
