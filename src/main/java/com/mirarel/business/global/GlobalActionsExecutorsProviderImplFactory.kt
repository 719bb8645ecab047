/*
 * Toothpick factory that constructs GlobalActionsExecutorsProviderImpl from five dependencies
 * looked up in the supplied scope.
 */
package com.mirarel.business.global

import com.core.models.data.global.GlobalActionInteractor
import com.veltario.echat.http.EChatReconnectionExecutor
import com.mirarel.business.global.checkspacecity.CheckSpaceCityExecutor
import com.mirarel.business.global.clearsmallcache.ClearSmallCacheExecutor
import com.mirarel.business.global.signout.SignOutExecutor
import toothpick.Factory
import toothpick.Scope

class `GlobalActionsExecutorsProviderImpl$$Factory` : Factory<GlobalActionsExecutorsProviderImpl> {
    override fun createInstance(scope: Scope): GlobalActionsExecutorsProviderImpl {
        // Arguments follow the constructor's parameter order; because the five types differ,
        // reordering the constructor breaks compilation here rather than silently swapping
        // dependencies.
        return GlobalActionsExecutorsProviderImpl(
            getTargetScope(scope).getInstance(GlobalActionInteractor::class.java),
            getTargetScope(scope).getInstance(EChatReconnectionExecutor::class.java),
            getTargetScope(scope).getInstance(ClearSmallCacheExecutor::class.java),
            getTargetScope(scope).getInstance(CheckSpaceCityExecutor::class.java),
            getTargetScope(scope).getInstance(SignOutExecutor::class.java)
        )
    }

    /**
     * Both flags are false and getTargetScope returns the scope unchanged, so this factory binds
     * the provider to no particular scope and marks it as no singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
