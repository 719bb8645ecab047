/*
 * Creates EditGoogleEventPresenter by taking each constructor argument from the scope it is given,
 * which is also returned as the target scope. The uid is looked up as a PrimitiveWrapper named by
 * the full class name of EventUid, the same name the fragment's injector binds it under. Both
 * annotation flags return false.
 */
package com.quararo.calendar.edit.google

import android.content.Context

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder

import toothpick.Factory
import toothpick.Scope

class `EditGoogleEventPresenter$$Factory` :
    Factory<EditGoogleEventPresenter> {

    override fun getTargetScope(scope: Scope) = scope

    /**
     * The cast is unchecked because the binding is looked up by the raw PrimitiveWrapper class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope) = EditGoogleEventPresenter(
        uid = scope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.calendar.di.EventUid"
        ) as PrimitiveWrapper<String>,
        schedulers = scope.getInstance(SchedulersProvider::class.java),
        dialogRouter = scope.getInstance(DialogRouter::class.java),
        stubFacade = scope.getInstance(StubFacade::class.java),
        loaderOverlayInteractor = scope.getInstance(LoaderOverlayInteractor::class.java),
        calendarHolder = scope.getInstance(CalendarHolder::class.java),
        context = scope.getInstance(Context::class.java),
        calendarInteractor = scope.getInstance(CalendarInteractor::class.java),
    )

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
