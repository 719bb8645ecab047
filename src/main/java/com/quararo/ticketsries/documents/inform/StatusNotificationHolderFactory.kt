/*
 * Tells Toothpick how to build StatusNotificationHolder: it is neither scoped nor a singleton, so
 * each createInstance call returns a new holder.
 */
package com.quararo.ticketsries.documents.inform

import toothpick.Factory
import toothpick.Scope

class `StatusNotificationHolder$$Factory` : Factory<StatusNotificationHolder> {

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): StatusNotificationHolder = StatusNotificationHolder()

}
