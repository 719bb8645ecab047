/*
 * Builds ShareListNavigatorImpl by resolving a DialogRouter from the scope it is given and passing
 * it to the constructor. It reports no scope or singleton annotation, so that scope is used as is
 * and nothing is cached.
 */
package com.quararo.ticketsries.shareold

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

class `ShareListNavigatorImpl$$Factory` : Factory<ShareListNavigatorImpl> {
    override fun createInstance(scope: Scope): ShareListNavigatorImpl {
        val dialogRouter: DialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java)
        return ShareListNavigatorImpl(dialogRouter = dialogRouter)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
