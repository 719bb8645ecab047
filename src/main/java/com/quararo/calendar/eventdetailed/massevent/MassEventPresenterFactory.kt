/*
 * Builds a MassEventPresenter for Toothpick by resolving each constructor argument from the given
 * scope. The event uid is looked up by the qualifier name of EventUid, so that name must match the
 * binding. The other arguments are looked up by class alone.
 */
package com.quararo.calendar.eventdetailed.massevent

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

internal class `MassEventPresenter$$Factory` : Factory<MassEventPresenter> {

    /**
     * The uid lookup uses the raw PrimitiveWrapper class, so the cast to PrimitiveWrapper<String>
     * is unchecked and nothing here verifies the type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): MassEventPresenter {
        val targetScope = getTargetScope(scope)
        return MassEventPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            uid = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.calendar.di.EventUid"
            ) as PrimitiveWrapper<String>,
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
     * Resolves from the scope it is given, without moving to a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, this factory ties the presenter to no scope and does not mark it as a
     * singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
