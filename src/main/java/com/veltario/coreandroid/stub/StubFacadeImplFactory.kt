/*
 * Toothpick factory that builds StubFacadeImpl by resolving MaintenanceInteractor and Context from
 * the scope it receives. getTargetScope returns that scope unchanged, so lookups happen in the
 * caller's scope. Both annotation checks return false, so instances are not kept as scoped or as
 * scoped singletons.
 */
package com.veltario.coreandroid.stub

import android.content.Context
import com.maintenance.MaintenanceInteractor
import toothpick.Factory
import toothpick.Scope

class `StubFacadeImpl$$Factory` : Factory<StubFacadeImpl> {
    override fun createInstance(scope: Scope): StubFacadeImpl {
        val targetScope = getTargetScope(scope)
        val maintenanceInteractor = targetScope.getInstance(MaintenanceInteractor::class.java)
        val context = targetScope.getInstance(Context::class.java)
        return StubFacadeImpl(maintenanceInteractor, context)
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
