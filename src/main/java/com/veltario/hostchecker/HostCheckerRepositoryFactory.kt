/*
 * Toothpick factory that ignores the scope and constructs a new HostCheckerRepository, which needs
 * no dependencies, on every createInstance call. It declares no scope or singleton annotation.
 */
package com.veltario.hostchecker

import toothpick.Factory
import toothpick.Scope

class `HostCheckerRepository$$Factory` : Factory<HostCheckerRepository> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): HostCheckerRepository {
        return HostCheckerRepository()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
