/*
 * A Toothpick factory that builds the metro station interactor from whatever
 * MetroStationRepository binding the scope provides. Both annotation flags are false, so the class
 * is marked as neither scoped nor a singleton.
 */
package com.quararo.catalogs.metro

import toothpick.Factory
import toothpick.Scope

class `MetroStationInteractorImpl$$Factory`: Factory<MetroStationInteractorImpl> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): MetroStationInteractorImpl {
        val metroStationRepository = getTargetScope(scope)
            .getInstance(MetroStationRepository::class.java)
        return MetroStationInteractorImpl(metroStationRepository)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
