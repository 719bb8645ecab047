/*
 * Builds EditCallEventPresenter from a Toothpick scope by looking up each constructor dependency
 * in that scope, including the event uid wrapper bound under the EventUid name. It keeps the scope
 * it is given and declares no scope or singleton annotations, so each call to createInstance
 * returns a new presenter.
 */
package com.quararo.calendar.edit.call

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder

import toothpick.Factory
import toothpick.Scope

@Suppress("warnings")
class `EditCallEventPresenter$$Factory` : Factory<EditCallEventPresenter> {
  
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
  
  override fun createInstance(scope: Scope): EditCallEventPresenter {
    val targetScope = getTargetScope(scope)
    // The name string must match the EventUid binding made in the fragment's module, and the
    // unchecked cast assumes that binding wraps a String.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as PrimitiveWrapper<String>
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(DialogRouter::class.java)
    val param4 = targetScope.getInstance(StubFacade::class.java)
    val param5 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param6 = targetScope.getInstance(CalendarHolder::class.java)
    val param7 = targetScope.getInstance(CalendarInteractor::class.java)
    return EditCallEventPresenter(param1, param2, param3, param4, param5, param6, param7)
  }
}
