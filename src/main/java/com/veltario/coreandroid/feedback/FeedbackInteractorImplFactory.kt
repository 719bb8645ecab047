/*
 * Supplies Toothpick with FeedbackInteractorImpl instances and takes the ScreenActionInteractor
 * dependency from the scope the request arrives in.
 */
package com.veltario.coreandroid.feedback

import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
internal class `FeedbackInteractorImpl$$Factory` : Factory<FeedbackInteractorImpl> {

    override fun createInstance(scope: Scope) =
        FeedbackInteractorImpl(getTargetScope(scope).getInstance(ScreenActionInteractor::class.java))

    /**
     * Returns the passed scope unchanged, so the dependency is looked up exactly where the request
     * was made.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
