/*
 * Builds a CalendarRepository for Toothpick by reading its Http and Gson dependencies from the
 * scope passed in. The two flag methods return false, so the factory reports neither a scope
 * annotation nor a singleton-in-scope annotation.
 */
package com.quararo.calendar.business

import com.google.gson.Gson
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CalendarRepository$$Factory` : Factory<CalendarRepository> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): CalendarRepository {
        val calendarTargetScope = getTargetScope(scope)
        val http: Http = calendarTargetScope.getInstance(Http::class.java)
        val gson: Gson = calendarTargetScope.getInstance(Gson::class.java)
        return CalendarRepository(
            http = http,
            gson = gson
        )
    }

    /**
     * Resolution happens in the caller's own scope, so Http and Gson must be bound there or in a
     * parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
