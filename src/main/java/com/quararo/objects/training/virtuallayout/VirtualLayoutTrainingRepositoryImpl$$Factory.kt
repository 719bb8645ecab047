/*
 * Toothpick factory that builds VirtualLayoutTrainingRepositoryImpl from the KeyValueStorage found
 * in the given scope. It uses the scope unchanged and marks nothing as scoped or singleton.
 */
package com.quararo.objects.training.virtuallayout

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

class `VirtualLayoutTrainingRepositoryImpl$$Factory` : Factory<VirtualLayoutTrainingRepositoryImpl> {

    /**
     * The !! throws on a null scope, and the lookup needs KeyValueStorage to be bound.
     */
    override fun createInstance(scope: Scope?): VirtualLayoutTrainingRepositoryImpl = VirtualLayoutTrainingRepositoryImpl(
            getTargetScope(scope)!!.getInstance(KeyValueStorage::class.java)
    )

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
