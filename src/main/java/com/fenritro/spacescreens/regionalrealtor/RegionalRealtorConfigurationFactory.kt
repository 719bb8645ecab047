/*
 * Builds RegionalRealtorConfiguration for Toothpick by taking RegionalRealtorParams and
 * ContactFilterInteractor from the scope it is given and passing both to the constructor.
 */
package com.fenritro.spacescreens.regionalrealtor

import com.veltario.contacts.space.filter.ContactFilterInteractor
import toothpick.Factory
import toothpick.Scope

class `RegionalRealtorConfiguration$$Factory` : Factory<RegionalRealtorConfiguration> {

    /**
     * Returning false means the scope does not keep one shared instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): RegionalRealtorConfiguration {
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(RegionalRealtorParams::class.java)
        val contactFilterInteractor = targetScope.getInstance(ContactFilterInteractor::class.java)
        return RegionalRealtorConfiguration(params, contactFilterInteractor)
    }

    /**
     * Dependencies are looked up in the scope passed in, not in a parent.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
