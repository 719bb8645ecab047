/*
 * Lets Toothpick build CalendarHolder. No scope annotations are reported, so getTargetScope
 * returns the requesting scope and createInstance returns a new holder on each call.
 */
package com.quararo.calendar.calendarold

import toothpick.Factory
import toothpick.Scope

internal class `CalendarHolder$$Factory` : Factory<CalendarHolder>{
    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope?): CalendarHolder = CalendarHolder()
}
