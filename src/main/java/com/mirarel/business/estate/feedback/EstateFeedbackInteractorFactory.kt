/*
 * Creates EstateFeedbackInteractor for Toothpick by resolving EstateFeedbackRepository from the
 * given scope. No singleton or scope annotation is reported, so every request builds a new
 * interactor.
 */
package com.mirarel.business.estate.feedback

import com.mirarel.data.estate.feedback.EstateFeedbackRepository

import toothpick.Factory
import toothpick.Scope

class `EstateFeedbackInteractor$$Factory` : Factory<EstateFeedbackInteractor> {

    override fun createInstance(scope: Scope): EstateFeedbackInteractor =
        EstateFeedbackInteractor(
            getTargetScope(scope).getInstance(
                EstateFeedbackRepository::class.java
            )
        )
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
