/*
 * Toothpick factory that builds a MetroStationInteractor with the MetroStationRepository taken
 * from the given scope, using that scope unchanged.
 */
package com.quararo.parsecatalogs.metro

import toothpick.Factory
import toothpick.Scope

class `MetroStationInteractor$$Factory` : Factory<MetroStationInteractor> {
    override fun createInstance(scope: Scope): MetroStationInteractor {
        return MetroStationInteractor(getTargetScope(scope).getInstance(MetroStationRepository::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
}
