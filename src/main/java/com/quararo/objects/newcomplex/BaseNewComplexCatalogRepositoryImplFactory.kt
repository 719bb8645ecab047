/*
 * Builds BaseNewComplexCatalogRepositoryImpl for Toothpick by taking Http from the scope passed
 * in, which getTargetScope returns unchanged. Both annotation flags are false, so no scope or
 * singleton binding is declared.
 */
package com.quararo.objects.newcomplex

import network.Http

import toothpick.Factory
import toothpick.Scope

class `BaseNewComplexCatalogRepositoryImpl$$Factory` : Factory<BaseNewComplexCatalogRepositoryImpl> {
    override fun createInstance(scope: Scope): BaseNewComplexCatalogRepositoryImpl =
        BaseNewComplexCatalogRepositoryImpl(getTargetScope(scope).getInstance(Http::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
