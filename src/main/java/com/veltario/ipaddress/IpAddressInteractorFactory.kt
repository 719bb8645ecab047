/*
 * Toothpick factory that gets IpAddressRepository from the given scope and builds a new
 * IpAddressInteractor with it on each createInstance call. It declares no scope or singleton
 * annotation.
 */
package com.veltario.ipaddress

import toothpick.Factory
import toothpick.Scope

class `IpAddressInteractor$$Factory` : Factory<IpAddressInteractor> {

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): IpAddressInteractor {
        val targetScope = getTargetScope(scope)
        val ipAddressRepository = targetScope.getInstance(IpAddressRepository::class.java)
        return IpAddressInteractor(ipAddressRepository)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
