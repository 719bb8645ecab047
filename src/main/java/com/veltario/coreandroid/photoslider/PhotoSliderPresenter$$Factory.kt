/*
 * Builds a PhotoSliderPresenter for the Toothpick injector. It fetches the presenter's four
 * dependencies from the given scope and passes them to its constructor. The target scope is the
 * scope passed in. Both annotation checks return false, so the presenter is reported as neither
 * scoped nor a provided singleton.
 */
package com.veltario.coreandroid.photoslider

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import toothpick.Factory
import toothpick.Scope

class `PhotoSliderPresenter$$Factory` : Factory<PhotoSliderPresenter> {
    open override fun createInstance(scope: Scope): PhotoSliderPresenter 
    {
        val tScope = getTargetScope(scope)

        val schedulersProvider = tScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = tScope.getInstance(DialogRouter::class.java)
        val activityCommandExecutor = tScope.getInstance(ActivityCommandExecutor::class.java)
        val snackBarInteractor = tScope.getInstance(SnackBarV2Interactor::class.java)

        // The argument order must match the constructor's parameters: schedulers, dialog router,
        // command executor, then snackbar interactor.
        return PhotoSliderPresenter(
            schedulersProvider,
            dialogRouter,
            activityCommandExecutor,
            snackBarInteractor
        )
    }

    open override fun getTargetScope(scope: Scope): Scope 
    {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean 
    {
        return false
    }

    override fun hasScopeAnnotation(): Boolean 
    {
        return false
    }
}
