/*
 * Builds a DevelopersProjectsInteractor for Toothpick by resolving its repository from the scope
 * it is given. The factory declares no scope annotation and no singleton-in-scope annotation.
 */
package com.quararo.catalogs.space.developersprojects

import toothpick.Factory
import toothpick.Scope

class `DevelopersProjectsInteractor$$Factory` : Factory<DevelopersProjectsInteractor> {
    override fun createInstance(scope: Scope): DevelopersProjectsInteractor {
        // The repository is looked up in the same scope that was passed in, because getTargetScope
        // returns its argument unchanged.
        return DevelopersProjectsInteractor(
            getTargetScope(scope).getInstance(DevelopersProjectsRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
