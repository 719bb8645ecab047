/*
 * Builds a CalendarPresenter for a dependency-injection scope by fetching each of its ten
 * constructor dependencies from that scope. The scope is used as given, with no scope annotation
 * and no singleton binding, and each createInstance call constructs a new presenter. Any change to
 * the presenter's constructor has to be matched by the getInstance calls here, in type and in
 * order.
 */
package com.quararo.calendar.calendarold

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

class `CalendarPresenter$$Factory` : Factory<CalendarPresenter> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The arguments are positional, so their order must match the CalendarPresenter constructor
     * parameters one for one.
     */
    override fun createInstance(scope: Scope): CalendarPresenter =
        CalendarPresenter(
            getTargetScope(scope).getInstance(SchedulersProvider::class.java),
            getTargetScope(scope).getInstance(CalendarInteractor::class.java),
            getTargetScope(scope).getInstance(StubFacade::class.java),
            getTargetScope(scope).getInstance(FragmentRouter::class.java),
            getTargetScope(scope).getInstance(DialogRouter::class.java),
            getTargetScope(scope).getInstance(ResourceManager::class.java),
            getTargetScope(scope).getInstance(CalendarHolder::class.java),
            getTargetScope(scope).getInstance(FeedbackInteractor::class.java),
            getTargetScope(scope).getInstance(ScreenActionInteractor::class.java),
            getTargetScope(scope).getInstance(SnackBarV2Interactor::class.java)
        )
}
