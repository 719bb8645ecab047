/*
 * Builds an AddressConfiguration for Toothpick by resolving the address interactor, the schedulers
 * provider and the params from the given scope. Because the factory reports neither a scope
 * annotation nor a singleton flag, each call creates a new instance.
 */
package com.fenritro.screens.dadata.address

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.dorroro.address.business.SearchYandexAddressInteractor
import toothpick.Factory
import toothpick.Scope

class `AddressConfiguration$$Factory` : Factory<AddressConfiguration> {

    override fun createInstance(scope: Scope): AddressConfiguration {
        val targetScope = getTargetScope(scope)
        return AddressConfiguration(
            targetScope.getInstance(SearchYandexAddressInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(AddressParams::class.java)
        )
    }

    /**
     * The passed scope is used unchanged, so all three dependencies must be resolvable from it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
