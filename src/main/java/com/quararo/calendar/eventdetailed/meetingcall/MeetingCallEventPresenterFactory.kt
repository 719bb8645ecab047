/*
 * Builds MeetingCallEventPresenter for the Toothpick dependency-injection library by resolving
 * every constructor argument from the scope it is given. The two PrimitiveWrapper arguments are
 * looked up by qualifier name and cast. The event uid and type id must therefore be bound under
 * exactly those names, holding a String and a Long. The factory reports neither a scope annotation
 * nor a singleton annotation, so every request creates a new presenter.
 */
package com.quararo.calendar.eventdetailed.meetingcall

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

class `MeetingCallEventPresenter$$Factory` : Factory<MeetingCallEventPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): MeetingCallEventPresenter {
        // The target scope is simply the scope passed in.
        val targetScope = getTargetScope(scope)

        return MeetingCallEventPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventTypeId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(PhoneNumberFormatter::class.java),
            targetScope.getInstance(CalendarInteractor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(ScreenActionInteractor::class.java)
        )
    }

    /**
     * Returning false here and below tells Toothpick not to bind or keep the presenter in any
     * particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
