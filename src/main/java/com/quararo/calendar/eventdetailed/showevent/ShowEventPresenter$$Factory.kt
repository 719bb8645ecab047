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

/**
 * Toothpick factory that builds a new presenter from the scope's bindings.
 */
class `ShowEventPresenter$$Factory` : Factory<ShowEventPresenter> {

	/**
	 * With no scope annotation the presenter is built in whatever scope asks for it, and it is
	 * never cached as a singleton.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): ShowEventPresenter {
		val targetScope = getTargetScope(scope)
		val p0 = targetScope.getInstance(SchedulersProvider::class.java)
		// The qualifier is matched by this exact name string, so it must equal the EventUid
		// annotation's fully qualified name.
		val p1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>
		val p2 = targetScope.getInstance(FragmentRouter::class.java)
		val p3 = targetScope.getInstance(DialogRouter::class.java)
		val p4 = targetScope.getInstance(PhoneNumberFormatter::class.java)
		val p5 = targetScope.getInstance(CalendarInteractor::class.java)
		val p6 = targetScope.getInstance(CalendarNavigator::class.java)
		val p7 = targetScope.getInstance(StubFacade::class.java)
		val p8 = targetScope.getInstance(Context::class.java)
		val p9 = targetScope.getInstance(SnackBarV2Interactor::class.java)
		val p10 = targetScope.getInstance(ScreenActionInteractor::class.java)
		// The arguments are positional and must follow the constructor's parameter order.
		return ShowEventPresenter(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10)
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
