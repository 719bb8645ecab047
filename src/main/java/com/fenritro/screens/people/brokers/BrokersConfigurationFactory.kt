/*
 * Creates a BrokersConfiguration for Toothpick by taking the contact filter interactor, the
 * application city interactor and the BrokersParams from the given scope, so all three must be
 * bound there before creation.
 */
package com.fenritro.screens.people.brokers

import com.veltario.contacts.filter.ContactFilterInteractor
import com.quararo.applicationcity.ApplicationCityInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `BrokersConfiguration$$Factory` : Factory<BrokersConfiguration> {

    override fun createInstance(scope: Scope): BrokersConfiguration {
        val targetScope = getTargetScope(scope)
        return BrokersConfiguration(targetScope.getInstance(ContactFilterInteractor::class.java),
                targetScope.getInstance(ApplicationCityInteractor::class.java),
                targetScope.getInstance(BrokersParams::class.java))
    }

    /**
     * The scope passed in is used unchanged, and both annotation checks report none.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
