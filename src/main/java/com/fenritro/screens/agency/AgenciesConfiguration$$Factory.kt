/*
 * Builds an AgenciesConfiguration from the scope passed in, resolving the contact filter
 * interactor, the city interactor and AgenciesParams in constructor order. Each createInstance
 * call returns a new configuration.
 */
package com.fenritro.screens.agency

import com.veltario.contacts.filter.ContactFilterInteractor
import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

class `AgenciesConfiguration$$Factory` : Factory<AgenciesConfiguration> {

    override fun createInstance(scope: Scope): AgenciesConfiguration {
        val targetScope = getTargetScope(scope)
        return AgenciesConfiguration(targetScope.getInstance(ContactFilterInteractor::class.java), targetScope.getInstance(CityInteractor::class.java), targetScope.getInstance(AgenciesParams::class.java))
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Dependencies resolve from the incoming scope itself rather than from another scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
