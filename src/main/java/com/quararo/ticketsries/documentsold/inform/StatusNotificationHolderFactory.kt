/*
 * Creates a new StatusNotificationHolder for Toothpick in the scope it is given, and declares
 * neither a scope nor a singleton annotation.
 */
package com.quararo.ticketsries.documentsold.inform

import toothpick.Factory
import toothpick.Scope

class `StatusNotificationHolder$$Factory` : Factory<StatusNotificationHolder> {
    override fun createInstance(scope: Scope?): StatusNotificationHolder =
        StatusNotificationHolder()

    override fun getTargetScope(scope: Scope?): Scope? =
        scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
