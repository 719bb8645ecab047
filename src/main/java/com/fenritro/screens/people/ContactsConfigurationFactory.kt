/*
 * Creates a ContactsConfiguration for Toothpick by taking the contact filter interactor, the
 * application city interactor and the ContactParams from the given scope, so all three must be
 * bound there before creation.
 */
package com.fenritro.screens.people

import com.veltario.contacts.filter.ContactFilterInteractor
import com.quararo.applicationcity.ApplicationCityInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `ContactsConfiguration$$Factory` : Factory<ContactsConfiguration> {

    override fun createInstance(scope: Scope): ContactsConfiguration {
        val targetScope = getTargetScope(scope)
        return ContactsConfiguration(targetScope.getInstance(ContactFilterInteractor::class.java),
                targetScope.getInstance(ApplicationCityInteractor::class.java),
                targetScope.getInstance(ContactParams::class.java))
    }

    /**
     * The scope passed in is used unchanged, and both annotation checks report none.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
