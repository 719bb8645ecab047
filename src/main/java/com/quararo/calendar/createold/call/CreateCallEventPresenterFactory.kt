/*
 * Builds CreateCallEventPresenter for Toothpick by reading its five dependencies from the scope
 * and passing them to the constructor in parameter order.
 */
package com.quararo.calendar.createold.call

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor

import toothpick.Factory
import toothpick.Scope

class `CreateCallEventPresenter$$Factory` : Factory<CreateCallEventPresenter> {

    override fun createInstance(scope: Scope): CreateCallEventPresenter {
        // Because getTargetScope returns the scope unchanged, each dependency is looked up in the
        // caller's own scope, and a missing binding fails at that lookup.
        val targetScope = getTargetScope(scope)
        val scheduler = targetScope.getInstance(SchedulersProvider::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val interactor = targetScope.getInstance(CalendarInteractor::class.java)
        val loaderOverlay = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        return CreateCallEventPresenter(scheduler, snackBarInteractor, interactor, loaderOverlay, dialogRouter)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so Toothpick treats the presenter as unscoped and createInstance makes
     * a new one on each request.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
