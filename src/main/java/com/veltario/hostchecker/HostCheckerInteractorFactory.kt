/*
 * Toothpick factory that gets HostCheckerRepository from the given scope and builds a new
 * HostCheckerInteractor on every createInstance call. It declares no scope or singleton
 * annotation.
 */
package com.veltario.hostchecker

import toothpick.Factory
import toothpick.Scope

class `HostCheckerInteractor$$Factory` : Factory<HostCheckerInteractor> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): HostCheckerInteractor {
        val targetScope = getTargetScope(scope)
        val hostCheckerRepository = targetScope.getInstance(HostCheckerRepository::class.java)
        return HostCheckerInteractor(hostCheckerRepository = hostCheckerRepository)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
