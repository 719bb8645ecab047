/*
 * Toothpick factory that gets Http and Gson from the given scope and constructs a new
 * IpAddressRepository from them on each createInstance call. It declares no scope or singleton
 * annotation, and the scope is used unchanged.
 */
package com.veltario.ipaddress

import com.google.gson.Gson

import network.Http

import toothpick.Factory
import toothpick.Scope

class `IpAddressRepository$$Factory` : Factory<IpAddressRepository> {

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): IpAddressRepository {
        val targetScope = getTargetScope(scope)
        val http = targetScope.getInstance(Http::class.java)
        val gson = targetScope.getInstance(Gson::class.java)
        return IpAddressRepository(http, gson)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
