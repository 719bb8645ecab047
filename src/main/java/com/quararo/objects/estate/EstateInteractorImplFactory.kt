/*
 * Builds EstateInteractorImpl for Toothpick. It pulls EstateRepository and AnalyticsRepository out
 * of the scope and passes them to the constructor. getTargetScope returns the given scope
 * unchanged, so the dependencies come from the caller's scope. Both annotation flags return false,
 * so no scope or singleton binding is declared.
 */
package com.quararo.objects.estate

import com.quararo.objects.analytics.AnalyticsRepository

import toothpick.Factory
import toothpick.Scope

class `EstateInteractorImpl$$Factory` : Factory<EstateInteractorImpl> {
    override fun createInstance(scope: Scope): EstateInteractorImpl {
        val scope = getTargetScope(scope)
        val repository = scope.getInstance(EstateRepository::class.java)
        val analyticsRepository = scope.getInstance(AnalyticsRepository::class.java)

        return EstateInteractorImpl(repository, analyticsRepository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
