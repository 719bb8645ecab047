/*
 * Creates NewComplexCatalogRepositoryImpl for Toothpick and takes Http from the given scope, which
 * getTargetScope returns unchanged. It reports no scope or singleton annotation.
 */
package com.quararo.objects.newcomplex

import network.Http

import toothpick.Factory
import toothpick.Scope

class `NewComplexCatalogRepositoryImpl$$Factory` : Factory<NewComplexCatalogRepositoryImpl> {
    override fun createInstance(scope: Scope): NewComplexCatalogRepositoryImpl =
        NewComplexCatalogRepositoryImpl(getTargetScope(scope).getInstance(Http::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
