package com.quararo.calendar.createold.meeting

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Builds a CreateMeetingEventPresenter for the Toothpick injector. createInstance resolves five
 * dependencies from the given scope and passes them positionally to the constructor: schedulers,
 * snackbar interactor, calendar interactor, loader overlay interactor and, last, the dialog
 * router. No scope annotation or singleton flag is reported, and the target scope is the one
 * passed in, so every call constructs a new presenter.
 */
class `CreateMeetingEventPresenter$$Factory` : Factory<CreateMeetingEventPresenter> {
    override fun createInstance(scope: Scope): CreateMeetingEventPresenter {
        val targetScope = getTargetScope(scope)
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
        val loaderInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        // Unlike the mass-event presenter, the dialog router goes last here, matching this
        // constructor's parameter order.
        return CreateMeetingEventPresenter(schedulersProvider, snackBarInteractor,
                calendarInteractor, loaderInteractor, dialogRouter)
    }

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope
}
