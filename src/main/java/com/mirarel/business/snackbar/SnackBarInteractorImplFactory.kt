/*
 * Lets Toothpick create a fresh SnackBarInteractorImpl on each request. Its only dependency,
 * ActivityCommandExecutor, resolves from the requesting scope, since both annotation flags are
 * false and getTargetScope returns that scope unchanged.
 */
package com.mirarel.business.snackbar

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor

import toothpick.Factory
import toothpick.Scope

class `SnackBarInteractorImpl$$Factory` : Factory<SnackBarInteractorImpl> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SnackBarInteractorImpl {

        val targetScope = getTargetScope(scope)
        val activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java)

        return SnackBarInteractorImpl(activityCommandExecutor)
    }

}
