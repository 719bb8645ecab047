/*
 * Toothpick factory that builds the presenter from the scope it is given, reading each constructor
 * dependency by type. The uid is looked up as a PrimitiveWrapper under the EventUid annotation's
 * qualified name, which is the name the fragment's withName(EventUid::class.java) binding uses.
 */
package com.quararo.calendar.edit.meeting

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import toothpick.Factory
import toothpick.Scope

class `EditMeetingEventPresenter$$Factory` : Factory<EditMeetingEventPresenter> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    // Returning false here and below means nothing is cached, so each call builds a new presenter.
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): EditMeetingEventPresenter {
    val targetScope = getTargetScope(scope)
    return EditMeetingEventPresenter(
      uid = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>,
      schedulers = targetScope.getInstance(SchedulersProvider::class.java),
      dialogRouter = targetScope.getInstance(DialogRouter::class.java),
      stubFacade = targetScope.getInstance(StubFacade::class.java),
      loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
      calendarHolder = targetScope.getInstance(CalendarHolder::class.java),
      calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
