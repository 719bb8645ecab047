/*
 * Toothpick factory that builds GenplanTrainingInteractorImpl from the GenplanTrainingRepository
 * in the given scope. It declares no scope and no singleton.
 */
package com.quararo.objects.training.genplan

import toothpick.Factory
import toothpick.Scope

class `GenplanTrainingInteractorImpl$$Factory` : Factory<GenplanTrainingInteractorImpl> {

    /**
     * The !! throws if Toothpick passes a null scope.
     */
    override fun createInstance(scope: Scope?): GenplanTrainingInteractorImpl = GenplanTrainingInteractorImpl(
            getTargetScope(scope)!!.getInstance(GenplanTrainingRepository::class.java)
    )

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
