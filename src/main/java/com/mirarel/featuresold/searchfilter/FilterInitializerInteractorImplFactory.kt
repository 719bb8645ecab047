/*
 * Toothpick factory: each call builds a new FilterInitializerInteractorImpl in the given scope; it
 * declares no scope annotation and no scoped singleton.
 */
package com.mirarel.featuresold.searchfilter

import toothpick.Factory
import toothpick.Scope

class `FilterInitializerInteractorImpl$$Factory` : Factory<FilterInitializerInteractorImpl> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): FilterInitializerInteractorImpl = FilterInitializerInteractorImpl()
}
