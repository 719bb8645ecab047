/*
 * Creates a BuilderConfiguration from the interactor and BuilderParams found in the scope it is
 * given; it declares no scope or singleton annotation.
 */
package com.fenritro.screens.builder

import com.quararo.catalogs.builder.BuilderInteractor
import toothpick.Factory
import toothpick.Scope

class `BuilderConfiguration$$Factory`: Factory<BuilderConfiguration> {
    override fun createInstance(scope: Scope): BuilderConfiguration {
        val targetScope = getTargetScope(scope)
        return BuilderConfiguration(targetScope.getInstance(BuilderInteractor::class.java),targetScope.getInstance(
            BuilderParams::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
