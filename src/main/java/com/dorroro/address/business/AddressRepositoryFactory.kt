/*
 * Toothpick factory that builds an AddressRepository, taking its Http from the given scope by the
 * SpaceHttp qualifier name.
 */
package com.dorroro.address.business

import com.core.models.data.common.SpaceHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `AddressRepository$$Factory` : Factory<AddressRepository> {

    override fun createInstance(scope: Scope): AddressRepository {
        return AddressRepository(
            spaceHttp = getTargetScope(scope).getInstance(Http::class.java, SpaceHttp::class.java.name),
        )
    }

    /**
     * Returns the caller's scope unchanged, so the Http is resolved from that scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the factory reports no singleton or scope annotation for the
     * repository.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
