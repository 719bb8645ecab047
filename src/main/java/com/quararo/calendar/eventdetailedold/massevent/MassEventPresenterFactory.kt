/*
 * Builds MassEventPresenter for Toothpick by pulling each constructor dependency from the scope it
 * is given and passing them in constructor order. The event id is looked up under the EventUid
 * qualifier's name, so a binding must exist under that exact name. Neither scope flag is set, so
 * Toothpick does not cache the result and each call yields a new presenter.
 */
package com.quararo.calendar.eventdetailedold.massevent

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

class `MassEventPresenter$$Factory` : Factory<MassEventPresenter> {

    override fun createInstance(scope: Scope): MassEventPresenter {
        val targetScope = getTargetScope(scope)

        val schedulers: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        // The lookup returns a raw PrimitiveWrapper; the cast to the String type is unchecked
        // because the type argument is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val uid: PrimitiveWrapper<String> =
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.calendar.di.EventUid"
            ) as PrimitiveWrapper<String>
        val fragmentRouter: FragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val calendarInteractor: CalendarInteractor =
            targetScope.getInstance(CalendarInteractor::class.java)
        val loaderOverlayInteractor: LoaderOverlayInteractor =
            targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        val snackBarInteractor: SnackBarV2Interactor =
            targetScope.getInstance(SnackBarV2Interactor::class.java)
        val context: Context = targetScope.getInstance(Context::class.java)
        // Arguments are positional and must follow the constructor's parameter order.
        return MassEventPresenter(
            schedulers,
            uid,
            fragmentRouter,
            dialogRouter,
            calendarInteractor,
            loaderOverlayInteractor,
            stubFacade,
            snackBarInteractor,
            context
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Resolves in the caller's scope unchanged, since the presenter carries no scope
        // annotation.
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
