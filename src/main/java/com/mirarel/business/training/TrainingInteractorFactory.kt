/*
 * Supplies TrainingInteractor instances to Toothpick and resolves TrainingRepository from the
 * passed scope. No scope annotation and no singleton flag are reported, so the target scope is the
 * one given.
 */
package com.mirarel.business.training

import toothpick.Factory
import toothpick.Scope

class `TrainingInteractor$$Factory` : Factory<TrainingInteractor> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): TrainingInteractor {
        return TrainingInteractor(getTargetScope(scope).getInstance(TrainingRepository::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
