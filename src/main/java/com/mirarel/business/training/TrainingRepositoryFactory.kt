/*
 * Creates TrainingRepository for Toothpick with a KeyValueStorage resolved from the scope passed
 * in. Both annotation checks return false, and getTargetScope hands back that same scope.
 */
package com.mirarel.business.training

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

class `TrainingRepository$$Factory` : Factory<TrainingRepository> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): TrainingRepository {
        return TrainingRepository(getTargetScope(scope).getInstance(KeyValueStorage::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
