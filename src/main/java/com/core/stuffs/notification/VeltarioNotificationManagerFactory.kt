/*
 * Toothpick factory that builds a new VeltarioNotificationManager from the scope's Context on each
 * call; with both annotation flags false, it is neither scope-bound nor a singleton.
 */
package com.core.stuffs.notification

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `VeltarioNotificationManager$$Factory` : Factory<VeltarioNotificationManager> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun createInstance(scope: Scope) =
        VeltarioNotificationManager(getTargetScope(scope).getInstance(Context::class.java))
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
