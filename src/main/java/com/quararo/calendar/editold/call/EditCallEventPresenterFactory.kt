/*
 * Toothpick factory that builds the call presenter from a scope. It resolves each constructor
 * dependency from the given scope, including the uid bound under the EventUid name, and passes
 * them in constructor order.
 */
package com.quararo.calendar.editold.call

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
 * Factory creates the Presenter with constructor dependencies taken from the scope
 */
class `EditCallEventPresenter$$Factory` : Factory<EditCallEventPresenter> {
    /**
     * Returns the scope unchanged, so dependencies come from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): EditCallEventPresenter {
        val targetScope = getTargetScope(scope)

        @Suppress("UNCHECKED_CAST")
        val uid = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val calendarHolder = targetScope.getInstance(CalendarHolder::class.java)
        val calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
        // The order is uid, schedulers, dialogRouter, stubFacade, loaderOverlayInteractor,
        // calendarHolder and calendarInteractor, matching the constructor.
        return EditCallEventPresenter(uid, schedulers, dialogRouter, stubFacade, loaderOverlayInteractor, calendarHolder, calendarInteractor)
    }

    /**
     * With no scope annotation, each createInstance call builds a new presenter instead of reusing
     * one.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
