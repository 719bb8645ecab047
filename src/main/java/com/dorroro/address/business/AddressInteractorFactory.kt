/*
 * Creates AddressInteractor for Toothpick, taking its AddressRepository from the scope that
 * createInstance receives.
 */
package com.dorroro.address.business

import toothpick.Factory
import toothpick.Scope

class `AddressInteractor$$Factory` : Factory<AddressInteractor> {
    /**
     * Returns the given scope unchanged, so the repository is resolved from that same scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) =
        AddressInteractor(
            getTargetScope(scope).getInstance(AddressRepository::class.java)
        )

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
