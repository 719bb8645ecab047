/*
 * Creates a new CalendarHolder on every call without reading anything from the scope, and reports
 * no scope or singleton annotation, so the scope it is given is its target.
 */
package com.quararo.calendar.calendar

import toothpick.Factory
import toothpick.Scope

/**
 * {@link toothpick.Factory} for class {@link CalendarHolder}.
 */
public class `CalendarHolder$$Factory` : Factory<CalendarHolder> {
  override fun createInstance(scope: Scope): CalendarHolder {
    return CalendarHolder()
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
