/*
 * Builds a CalendarInteractor for the Toothpick injector, taking the CalendarRepository and
 * ScreenActionInteractor it needs from the scope it is given. It declares neither a scope nor a
 * singleton annotation, and its target scope is the scope passed in, so both dependencies are
 * resolved there.
 */
package com.quararo.calendar.businessspace

import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * {@link toothpick.Factory} for class {@link CalendarInteractor}.
 */
public class `CalendarInteractor$$Factory` : Factory<CalendarInteractor> {
  override fun createInstance(scope: Scope): CalendarInteractor {
    val targetScope = getTargetScope(scope)
    val calendarRepository0 : CalendarRepository = targetScope.getInstance(CalendarRepository::class.java)
    val screenActionInteractor1 : ScreenActionInteractor =
        targetScope.getInstance(ScreenActionInteractor::class.java)
    return CalendarInteractor(calendarRepository0, screenActionInteractor1)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
