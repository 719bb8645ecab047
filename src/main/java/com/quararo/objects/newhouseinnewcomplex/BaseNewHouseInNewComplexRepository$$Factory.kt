/*
 * Builds a BaseNewHouseInNewComplexRepository for Toothpick by fetching Http from the given scope.
 * It reports neither a scope nor a singleton annotation.
 */
package com.quararo.objects.newhouseinnewcomplex

import network.Http

import toothpick.Factory
import toothpick.Scope

class `BaseNewHouseInNewComplexRepository$$Factory` : Factory<BaseNewHouseInNewComplexRepository> {

    override fun createInstance(scope: Scope?): BaseNewHouseInNewComplexRepository {
        // getTargetScope returns the passed scope unchanged, so a null scope fails here at the
        // non-null assertion.
        val http = getTargetScope(scope)!!.getInstance(Http::class.java)
        return BaseNewHouseInNewComplexRepository(http)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }
}
