/*
 * Builds EditShowEventPresenter for Toothpick without reflection. Each dependency is resolved from
 * the scope being injected, because getTargetScope returns that scope unchanged. The event uid
 * comes from a named binding. With no scope or singleton annotation, every createInstance call
 * returns a new presenter.
 */
package com.quararo.calendar.edit.show

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder

import toothpick.Factory
import toothpick.Scope

class `EditShowEventPresenter$$Factory` : Factory<EditShowEventPresenter> {
    override fun createInstance(scope: Scope): EditShowEventPresenter {
        val factoryScope = getTargetScope(scope)
        @Suppress("UNCHECKED_CAST")
        val uid = factoryScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>
        val schedulers = factoryScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = factoryScope.getInstance(DialogRouter::class.java)
        val stubFacade = factoryScope.getInstance(StubFacade::class.java)
        val loaderOverlayInteractor = factoryScope.getInstance(LoaderOverlayInteractor::class.java)
        val calendarHolder = factoryScope.getInstance(CalendarHolder::class.java)
        val calendarInteractor = factoryScope.getInstance(CalendarInteractor::class.java)

        // The order follows the constructor, and the interactor comes last.
        return EditShowEventPresenter(
            uid,
            schedulers,
            dialogRouter,
            stubFacade,
            loaderOverlayInteractor,
            calendarHolder,
            calendarInteractor
        )
    }

    /**
     * Both annotation checks return false, so Toothpick does not cache the presenter in any scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scopeBeingInjected: Scope): Scope {
        return scopeBeingInjected
    }
}
