/*
 * Builds a ReviewTypesReasonsInteractor for Toothpick from the ReviewTypesReasonsRepository found
 * in the given scope; getTargetScope returns that same scope, and both annotation flags report
 * false.
 */
package com.quararo.parsecatalogs.reviewtypesreasons

import toothpick.Factory
import toothpick.Scope

/**
 * Фабрика для создания [ReviewTypesReasonsInteractor]
 */
class `ReviewTypesReasonsInteractor$$Factory` : Factory<ReviewTypesReasonsInteractor> {
    override fun createInstance(scope: Scope): ReviewTypesReasonsInteractor {
        val repository =
            getTargetScope(scope).getInstance(ReviewTypesReasonsRepository::class.java)

        return ReviewTypesReasonsInteractor(repository)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
