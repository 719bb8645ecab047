/*
 * Builds EvaluationInteractor instances for Toothpick by taking an EvaluationRepository from the
 * scope it is asked through.
 */
package com.quararo.ticketsries.business.internal

import com.quararo.ticketsries.data.internal.evaluation.EvaluationRepository

import toothpick.Factory
import toothpick.Scope

class `EvaluationInteractor$$Factory` : Factory<EvaluationInteractor> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the binding is neither scoped nor a singleton and each request gets
     * a new interactor.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): EvaluationInteractor =
        EvaluationInteractor(getTargetScope(scope).getInstance(EvaluationRepository::class.java))
}
