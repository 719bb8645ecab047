/*
 * Builds ObjectInteractorImpl for Toothpick from the ObjectsRepository found in the given scope,
 * making a new instance on each createInstance call.
 */
package com.quararo.objects.`object`

import toothpick.Factory
import toothpick.Scope

class `ObjectInteractorImpl$$Factory` : Factory<ObjectInteractorImpl> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): ObjectInteractorImpl {
        // The !! makes a null scope fail with a NullPointerException.
        val repository = getTargetScope(scope)!!.getInstance(ObjectsRepository::class.java)
        return ObjectInteractorImpl(
                repository)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
