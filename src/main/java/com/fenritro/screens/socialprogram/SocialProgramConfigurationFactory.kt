/*
 * Toothpick factory that builds SocialProgramConfiguration by taking its params and interactor
 * from the scope it is given. It declares no scope annotations, so the target scope is simply the
 * caller's scope.
 */
package com.fenritro.screens.socialprogram

import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `SocialProgramConfiguration$$Factory` : Factory<SocialProgramConfiguration> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both dependencies must be resolvable from this scope before the configuration can be
     * constructed. Each call builds a new instance, and nothing is cached here.
     */
    override fun createInstance(scope: Scope): SocialProgramConfiguration {
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(SocialProgramParams::class.java)
        val socialProgramsInteractor = targetScope.getInstance(SpecialProgramsInteractor::class.java)
        return SocialProgramConfiguration(params, socialProgramsInteractor)
    }
}
