/*
 * Toothpick factory that builds a CheckVersionInteractor, taking its version repository, the
 * awaiting-request source and the schedulers provider from the scope it is handed.
 */
package com.quararo.applicationupdate.repositories

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.applicationupdate.AwaitingSuccessfulRequest

import toothpick.Factory
import toothpick.Scope

class `CheckVersionInteractor$$Factory`: Factory<CheckVersionInteractor> {

    override fun createInstance(scope: Scope): CheckVersionInteractor {
        val targetScope = getTargetScope(scope)
        return CheckVersionInteractor(
                checkVersionRepository = targetScope.getInstance(CheckVersionRepository::class.java),
                awaitingSuccessfulRequest = targetScope.getInstance(AwaitingSuccessfulRequest::class.java),
                schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * The scope passed in is returned unchanged, so all three dependencies are resolved from the
     * caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the interactor is treated as unscoped and is not cached as a
     * singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
