/*
 * Builds MeetingCallEventPresenter for Toothpick by taking each constructor argument from the
 * given scope in the constructor's order. The two PrimitiveWrapper arguments are told apart by
 * qualifier names, which must match the full names of the EventUid and EventTypeKey annotations.
 * The unchecked casts to PrimitiveWrapper<String> are needed because the lookup only knows the raw
 * class. Since both annotation checks return false and the target scope is the scope passed in,
 * Toothpick neither ties the presenter to a particular scope nor keeps it as a singleton.
 */
package com.quararo.calendar.eventdetailedold.meetingcall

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
import com.quararo.calendar.business.CalendarInteractor
import toothpick.Factory
import toothpick.Scope

class `MeetingCallEventPresenter$$Factory` : Factory<MeetingCallEventPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): MeetingCallEventPresenter {
        val targetScope = getTargetScope(scope)
        return MeetingCallEventPresenter(targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventTypeKey") as PrimitiveWrapper<String>, targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(PhoneNumberFormatter::class.java), targetScope.getInstance(CalendarInteractor::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(Context::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(ScreenActionInteractor::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
