/*
 * Toothpick factory that builds a new FeedbackInteractor from the repository and Gson found in the
 * given scope; it declares no scope or singleton annotation and uses the scope as passed.
 */
package com.mirarel.business.feedback

import com.google.gson.Gson
import com.mirarel.data.feedback.FeedbackRepository
import toothpick.Factory
import toothpick.Scope

class `FeedbackInteractor$$Factory` : Factory<FeedbackInteractor> {
    override fun createInstance(scope: Scope): FeedbackInteractor =
        FeedbackInteractor(getTargetScope(scope).getInstance(FeedbackRepository::class.java),
            getTargetScope(scope).getInstance(Gson::class.java)
        )

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
