/*
 * Builds ObjectViewsCountInteractor by resolving its repository from the given scope. No scope
 * annotations are declared, so each createInstance call constructs a new interactor in the
 * caller's scope.
 */
package com.quararo.objects.opa.viewscount

import toothpick.Factory
import toothpick.Scope

class `ObjectViewsCountInteractor$$Factory` : Factory<ObjectViewsCountInteractor> {
    override fun createInstance(scope: Scope): ObjectViewsCountInteractor {
        val targetScope = getTargetScope(scope)
        // Resolved by class only, with no qualifier name.
        val repository = targetScope.getInstance(ObjectViewsCountRepository::class.java)
        return ObjectViewsCountInteractor(repository)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
