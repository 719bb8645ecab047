/*
 * Builds CreateObjectsInteractor by resolving CreateObjectsRepository from the given scope. No
 * scope annotations are declared, so each createInstance call constructs a new interactor in the
 * caller's scope.
 */
package com.quararo.objects.space.create

import toothpick.Factory
import toothpick.Scope

class `CreateObjectsInteractor$$Factory` : Factory<CreateObjectsInteractor> {
    override fun createInstance(scope: Scope): CreateObjectsInteractor {
        val targetScope = getTargetScope(scope)
        val repository = targetScope.getInstance(CreateObjectsRepository::class.java)
        return CreateObjectsInteractor(repository)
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
