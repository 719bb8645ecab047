/*
 * Toothpick factory that builds GenplanTrainingRepositoryImpl by fetching KeyValueStorage from the
 * scope it is given. It declares no scope annotation and no singleton.
 */
package com.quararo.objects.training.genplan

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

class `GenplanTrainingRepositoryImpl$$Factory` : Factory<GenplanTrainingRepositoryImpl> {

    /**
     * The !! throws if the scope is null, and the lookup fails if KeyValueStorage is unbound.
     */
    override fun createInstance(scope: Scope?): GenplanTrainingRepositoryImpl = GenplanTrainingRepositoryImpl(
            getTargetScope(scope)!!.getInstance(KeyValueStorage::class.java)
    )

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
