/*
 * Builds a ShowEventPresenter for Toothpick. It pulls each of the eleven constructor dependencies
 * from the scope it is given and passes them in positional order. It binds to no scope of its own
 * and keeps no singleton, so every call to createInstance constructs a new presenter.
 */
package com.quararo.calendar.eventdetailed.showevent

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.navigation.CalendarNavigator
import toothpick.Factory
import toothpick.Scope

class `ShowEventPresenter$$Factory` : Factory<ShowEventPresenter> {

	override fun hasScopeAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): ShowEventPresenter {
		val targetScope = getTargetScope(scope)
		val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
		// The event id is a named binding. The qualifier string must match the name the wrapper is
		// bound under, and the unchecked cast assumes that binding holds a String.
		val uid = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>
		val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
		val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
		val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
		val calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
		val calendarNavigator = targetScope.getInstance(CalendarNavigator::class.java)
		val stubFacade = targetScope.getInstance(StubFacade::class.java)
		val context = targetScope.getInstance(Context::class.java)
		val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
		val screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java)
		// The argument order must follow the presenter's constructor. The presenter starts loading
		// its event as soon as it is constructed here.
		return ShowEventPresenter(schedulers, uid, fragmentRouter, dialogRouter, phoneNumberFormatter, calendarInteractor, calendarNavigator, stubFacade, context, snackBarInteractor, screenActionInteractor)
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
