/*
 * Creates a new AgencyHolder on every call, ignoring the scope, and reports no scope or singleton
 * annotation, so Toothpick treats the holder as unscoped.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `AgencyHolder$$Factory` : Factory<AgencyHolder> {
    override fun createInstance(scope: Scope): AgencyHolder {
        return AgencyHolder()
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
