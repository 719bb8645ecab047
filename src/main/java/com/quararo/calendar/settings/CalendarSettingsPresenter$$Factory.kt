/*
 * Builds a CalendarSettingsPresenter for the Toothpick injector by taking each of its six
 * constructor dependencies from the scope it is given.
 */
package com.quararo.calendar.settings

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

class `CalendarSettingsPresenter$$Factory` : Factory<CalendarSettingsPresenter> {

    /**
     * Returns the given scope unchanged, so dependencies resolve from whichever scope requested
     * the presenter.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): CalendarSettingsPresenter {
        val target = getTargetScope(scope)
        // Arguments are passed by position and must stay in the presenter's constructor order.
        return CalendarSettingsPresenter(
            target.getInstance(LoaderOverlayInteractor::class.java),
            target.getInstance(CalendarInteractor::class.java),
            target.getInstance(SnackBarV2Interactor::class.java),
            target.getInstance(DialogRouter::class.java),
            target.getInstance(StubFacade::class.java),
            target.getInstance(SchedulersProvider::class.java),
        )
    }

    /**
     * Both flags are false, so Toothpick does not keep the presenter as a singleton of any scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
