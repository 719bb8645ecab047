/*
 * Builds GoogleEventPresenter for Toothpick by resolving each constructor argument from the given
 * scope. The event id is fetched as a PrimitiveWrapper qualified by the EventUid annotation's
 * class name, then cast to PrimitiveWrapper<String> without a type check, so the scope must bind a
 * string wrapper under that name.
 */
package com.quararo.calendar.eventdetailed.googleevent

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.di.EventUid
import toothpick.Factory
import toothpick.Scope

internal class `GoogleEventPresenter$$Factory` : Factory<GoogleEventPresenter> {

    override fun createInstance(scope: Scope): GoogleEventPresenter {
        val targetScope = getTargetScope(scope)
        return GoogleEventPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            uid = targetScope.getInstance(PrimitiveWrapper::class.java, EventUid::class.java.name) as PrimitiveWrapper<String>,
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java),
            loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            context = targetScope.getInstance(Context::class.java)
        )
    }

    /**
     * Resolves from the scope it is handed, and the two false flags mean Toothpick creates a new
     * presenter on each request instead of caching one per scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
