/*
 * Toothpick factory that builds a ContactsConfiguration from the scope it is handed, asking that
 * scope for each of the three constructor dependencies in constructor order. getTargetScope
 * returns the same scope unchanged, and both annotation checks report false, so no scope or
 * singleton-in-scope annotation applies.
 */
package com.fenritro.spacescreens.people

import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.quararo.applicationcity.ApplicationCityInteractor

import toothpick.Factory
import toothpick.Scope

class `ContactsConfiguration$$Factory` : Factory<ContactsConfiguration> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): ContactsConfiguration {
        val targetScope = getTargetScope(scope)
        return ContactsConfiguration(
            targetScope.getInstance(ContactFilterInteractor::class.java),
            targetScope.getInstance(ApplicationCityInteractor::class.java),
            targetScope.getInstance(ContactParams::class.java)
        )
    }
}
