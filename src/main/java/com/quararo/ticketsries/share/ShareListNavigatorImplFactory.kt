/*
 * Builds ShareListNavigatorImpl for Toothpick, taking its DialogRouter from the scope passed to
 * createInstance, which getTargetScope returns unchanged.
 */
package com.quararo.ticketsries.share

import com.veltario.client.smartnavigation.android.dialog.DialogRouter

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
internal class `ShareListNavigatorImpl$$Factory` : Factory<ShareListNavigatorImpl> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ShareListNavigatorImpl {
        val parentScope = getTargetScope(scope)

        return ShareListNavigatorImpl(
            parentScope.getInstance(DialogRouter::class.java)
        )
    }

    /**
     * Neither flag is set, so the factory ties creation to no particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
