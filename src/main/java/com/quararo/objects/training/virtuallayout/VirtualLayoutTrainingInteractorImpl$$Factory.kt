/*
 * Toothpick factory that builds VirtualLayoutTrainingInteractorImpl with the
 * VirtualLayoutTrainingRepository taken from the given scope. It declares no scope annotation and
 * no singleton.
 */
package com.quararo.objects.training.virtuallayout

import toothpick.Factory
import toothpick.Scope

class `VirtualLayoutTrainingInteractorImpl$$Factory` : Factory<VirtualLayoutTrainingInteractorImpl> {

    /**
     * The !! throws on a null scope, and the lookup needs a VirtualLayoutTrainingRepository
     * binding.
     */
    override fun createInstance(scope: Scope?): VirtualLayoutTrainingInteractorImpl = VirtualLayoutTrainingInteractorImpl(
            getTargetScope(scope)!!.getInstance(VirtualLayoutTrainingRepository::class.java)
    )

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
