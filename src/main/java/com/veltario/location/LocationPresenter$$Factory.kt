/*
 * Builds LocationPresenter instances for Toothpick: createInstance resolves the schedulers
 * provider, dialog router, activity command executor and mobile service interactor from the scope
 * it is given, then passes them to the constructor by name. Both annotation flags report false, so
 * getTargetScope returns the given scope unchanged and no instance is cached there.
 */
package com.veltario.location

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import toothpick.Factory
import toothpick.Scope

class `LocationPresenter$$Factory`: Factory<LocationPresenter> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): LocationPresenter {
        val targetScope = getTargetScope(scope)
        return LocationPresenter(
        schedulers = targetScope.getInstance(SchedulersProvider::class.java),
        dialogRouter = targetScope.getInstance(DialogRouter::class.java),
        activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java),
        mobileServiceInteractor = targetScope.getInstance(MobileServiceInteractor::class.java))
    }

    override fun hasScopeAnnotation() = false
}
