/*
 * Builds NewHouseInNewComplexRepositoryImpl for Toothpick from the Http instance in the given
 * scope, with no scope or singleton flags set.
 */
package com.quararo.objects.newhouseinnewcomplex

import network.Http

import toothpick.Factory
import toothpick.Scope

class `NewHouseInNewComplexRepositoryImpl$$Factory` : Factory<NewHouseInNewComplexRepositoryImpl> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): NewHouseInNewComplexRepositoryImpl {
        // A null scope fails on !! with a NullPointerException, since getTargetScope returns it
        // unchanged.
        val http = getTargetScope(scope)!!.getInstance(Http::class.java)
        return NewHouseInNewComplexRepositoryImpl(
                http)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
