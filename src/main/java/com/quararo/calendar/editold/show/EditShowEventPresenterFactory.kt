/*
 * Tells Toothpick how to build EditShowEventPresenter. It resolves all seven constructor
 * dependencies from the scope it is given and passes them in constructor order. The uid wrapper is
 * fetched by the name string of the EventUid annotation. getTargetScope returns the incoming scope
 * unchanged, and both annotation checks return false, so the presenter is not held as a singleton
 * in any scope.
 */
package com.quararo.calendar.editold.show

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.calendarold.CalendarHolder
import toothpick.Factory
import toothpick.Scope

class `EditShowEventPresenter$$Factory` : Factory<EditShowEventPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): EditShowEventPresenter {
        val targetScope = getTargetScope(scope)
        // This string must equal the fully qualified name of EventUid, which the fragment's
        // withName binding uses. The cast to PrimitiveWrapper<String> is unchecked.
        val primitiveWrapper: PrimitiveWrapper<String> =
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>
        val schedulersProvider: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        val loaderOverlayInteractor: LoaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val calendarHolder: CalendarHolder = targetScope.getInstance(CalendarHolder::class.java)
        val calendarInteractor: CalendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
        // Arguments go positionally, so their order must match the constructor's parameter list.
        return EditShowEventPresenter(
            primitiveWrapper, schedulersProvider,
            dialogRouter, stubFacade, loaderOverlayInteractor,
            calendarHolder, calendarInteractor
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
