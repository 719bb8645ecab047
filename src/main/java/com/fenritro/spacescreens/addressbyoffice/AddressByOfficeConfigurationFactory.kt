/*
 * Builds AddressByOfficeConfiguration from a Toothpick scope, taking the address interactor and
 * the AddressByOfficeParams instance from it.
 */
package com.fenritro.spacescreens.addressbyoffice

import com.dorroro.address.business.AddressInteractor
import toothpick.Factory
import toothpick.Scope

class `AddressByOfficeConfiguration$$Factory` : Factory<AddressByOfficeConfiguration> {

    override fun createInstance(scope: Scope): AddressByOfficeConfiguration {
        val targetScope = getTargetScope(scope)
        return AddressByOfficeConfiguration(
            addressInteractor = targetScope.getInstance(AddressInteractor::class.java),
            params = targetScope.getInstance(AddressByOfficeParams::class.java)
        )
    }

    /**
     * Dependencies come from the given scope, unchanged. The two false flags report that the class
     * has no scope or singleton annotation.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
