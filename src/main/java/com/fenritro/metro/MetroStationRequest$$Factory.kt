/*
 * Creates a MetroStationRequest for Toothpick by resolving a MetroStationInteractor in that same
 * scope. It reports no scope or singleton annotation, so each call constructs a fresh object.
 */
package com.fenritro.metro

import com.quararo.catalogs.metro.MetroStationInteractor
import toothpick.Factory
import toothpick.Scope

class `MetroStationRequest$$Factory`: Factory<MetroStationRequest> {
    override fun createInstance(scope: Scope): MetroStationRequest {
        val metroStationInteractor = getTargetScope(scope)
            .getInstance(MetroStationInteractor::class.java)
        return MetroStationRequest(metroStationInteractor)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
