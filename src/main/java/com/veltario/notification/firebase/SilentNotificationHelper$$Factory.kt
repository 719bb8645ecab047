/*
 * Toothpick factory for SilentNotificationHelper. It calls the no-argument constructor and keeps
 * the scope it is given; with both annotation flags false, Toothpick treats the result as
 * unscoped.
 */
package com.veltario.notification.firebase

import toothpick.Factory
import toothpick.Scope

class `SilentNotificationHelper$$Factory` : Factory<SilentNotificationHelper> {
    override fun createInstance(scope: Scope): SilentNotificationHelper = SilentNotificationHelper()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
