/*
 * Toothpick factory for OpaInteractorImpl, which has no dependencies, so it ignores the scope and
 * builds a new instance on each call, without scope or singleton annotations.
 */
package com.mirarel.business.opa

import toothpick.Factory
import toothpick.Scope

class `OpaInteractorImpl$$Factory` : Factory<OpaInteractorImpl> {
    override fun createInstance(scope: Scope): OpaInteractorImpl {
        return OpaInteractorImpl()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
