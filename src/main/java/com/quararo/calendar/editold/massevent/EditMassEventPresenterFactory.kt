/*
 * Toothpick factory that builds EditMassEventPresenter. It pulls each constructor argument from
 * the target scope and passes them in constructor order. The uid is looked up as a
 * PrimitiveWrapper named by EventUid's class name, which is the binding EditMassEventFragment
 * installs. It is then cast to PrimitiveWrapper<String> without a runtime check of the type
 * argument.
 */
package com.quararo.calendar.editold.massevent

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.calendarold.CalendarHolder
import com.quararo.calendar.di.EventUid
import toothpick.Factory
import toothpick.Scope

class `EditMassEventPresenter$$Factory` : Factory<EditMassEventPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EditMassEventPresenter {
        val targetScope = getTargetScope(scope)
        val uid = targetScope.getInstance(PrimitiveWrapper::class.java, EventUid::class.java.name) as PrimitiveWrapper<String>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val calendarHolder = targetScope.getInstance(CalendarHolder::class.java)
        val calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
        return EditMassEventPresenter(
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
     * Lookups happen in the scope passed in, so the fragment's scope with its uid binding is where
     * they resolve.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Neither scope flag is set, and createInstance builds a new presenter on every call.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
