/*
 * A Toothpick factory that builds CallOwnerInteractorImpl from the CallAccessRepository found in
 * the given scope.
 */
package com.mirarel.business.callaccess

import com.quararo.catalogs.callaccess.CallAccessRepository
import toothpick.Factory
import toothpick.Scope

class `CallOwnerInteractorImpl$$Factory` : Factory<CallOwnerInteractorImpl> {

    override fun createInstance(scope: Scope): CallOwnerInteractorImpl {
        return CallOwnerInteractorImpl(
            getTargetScope(scope).getInstance(CallAccessRepository::class.java)
        )
    }

    /**
     * The given scope is used as is for the lookup.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope;
    }

    /**
     * Both flags are false, so the instance is not pinned to a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false;
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false;
    }
}
