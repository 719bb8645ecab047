/*
 * Toothpick factory that builds DevelopersProjectsConfiguration by taking its interactor and
 * params from the scope it is given, since it declares no scope annotation of its own.
 */
package com.fenritro.spacescreens.developersprojects

import com.quararo.catalogs.space.developersprojects.DevelopersProjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `DevelopersProjectsConfiguration$$Factory` : Factory<DevelopersProjectsConfiguration> {

    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): DevelopersProjectsConfiguration {
        val targetScope = getTargetScope(scope)
        val developersProjectsInteractor = targetScope.getInstance(DevelopersProjectsInteractor::class.java)
        // Both dependencies come from the same scope, so DevelopersProjectsParams must be bound
        // there before this factory runs.
        val params = targetScope.getInstance(DevelopersProjectsParams::class.java)

        return DevelopersProjectsConfiguration(developersProjectsInteractor, params)
    }
}
