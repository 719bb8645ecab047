/*
 * Builds a CalendarPresenter for Toothpick, taking each of its ten constructor dependencies from
 * the scope it is given.
 */
package com.quararo.calendar.calendar

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

class `CalendarPresenter$$Factory` : Factory<CalendarPresenter> {

    /**
     * Resolves everything in the exact scope passed in, not in a parent or named scope.
     */
    override fun getTargetScope(scope: Scope?): Scope? = scope

    /**
     * A null scope fails at the !! before any dependency is looked up.
     */
    override fun createInstance(scope: Scope?) = getTargetScope(scope)!!.run {
        CalendarPresenter(
            schedulers = getInstance(SchedulersProvider::class.java),
            calendarInteractor = getInstance(CalendarInteractor::class.java),
            stubFacade = getInstance(StubFacade::class.java),
            fragmentRouter = getInstance(FragmentRouter::class.java),
            dialogRouter = getInstance(DialogRouter::class.java),
            resources = getInstance(ResourceManager::class.java),
            calendarHolder = getInstance(CalendarHolder::class.java),
            feedbackInteractor = getInstance(com.veltario.coreandroid.feedback.FeedbackInteractor::class.java),
            screenActionInteractor = getInstance(ScreenActionInteractor::class.java),
            snackBarInteractor = getInstance(SnackBarV2Interactor::class.java)
        )
    }

    /**
     * Together with the next method, reports no scope annotation, so the presenter is not tied to
     * a scope as a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
