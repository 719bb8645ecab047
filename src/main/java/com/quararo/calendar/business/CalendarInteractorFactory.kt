/*
 * Builds CalendarInteractor for Toothpick by resolving its repository and screen-action
 * dependencies from the scope it is given.
 */
package com.quararo.calendar.business

import com.veltario.coreandroid.screenaction.ScreenActionInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" suffix on the target class name
class `CalendarInteractor$$Factory` : Factory<CalendarInteractor> {

  override fun createInstance(scope: Scope): CalendarInteractor {
    val targetScope = getTargetScope(scope)
    val calendarRepository = targetScope.getInstance(CalendarRepository::class.java)
    val screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java)
    return CalendarInteractor(calendarRepository, screenActionInteractor)
  }

  /**
   * Returns the caller's scope itself, so the dependencies resolve from that scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Reports neither a singleton annotation nor a scope annotation to Toothpick.
   */
  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
