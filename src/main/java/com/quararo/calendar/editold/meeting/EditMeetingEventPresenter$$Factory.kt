package com.quararo.calendar.editold.meeting

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.calendarold.CalendarHolder

import toothpick.Factory
import toothpick.Scope

/**
 * Builds EditMeetingEventPresenter for Toothpick by looking up every constructor dependency in the
 * scope it is given. The event uid is the PrimitiveWrapper bound under the EventUid qualifier
 * name, which the fragment's injector module supplies.
 */
class `EditMeetingEventPresenter$$Factory` : Factory<EditMeetingEventPresenter> {

    override fun createInstance(scope: Scope): EditMeetingEventPresenter {
        // getTargetScope returns its argument unchanged, so all lookups below use the caller's
        // scope.
        val targetScope = getTargetScope(scope)

        return EditMeetingEventPresenter(
            uid = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>,
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            calendarHolder = targetScope.getInstance(CalendarHolder::class.java),
            calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the factory declares no scope annotation and the presenter is not
     * tied to any particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
