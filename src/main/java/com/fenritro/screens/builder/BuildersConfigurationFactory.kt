/*
 * Creates a BuildersConfiguration with the interactor and BuildersParams taken from the given
 * scope, used as is; no scope or singleton annotation is reported.
 */
package com.fenritro.screens.builder

import com.quararo.catalogs.builder.BuilderInteractor
import toothpick.Factory
import toothpick.Scope

class `BuildersConfiguration$$Factory`: Factory<BuildersConfiguration> {
    override fun createInstance(scope: Scope): BuildersConfiguration {
        val targetScope = getTargetScope(scope)
        return BuildersConfiguration(targetScope.getInstance(BuilderInteractor::class.java), targetScope.getInstance(
            BuildersParams::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
