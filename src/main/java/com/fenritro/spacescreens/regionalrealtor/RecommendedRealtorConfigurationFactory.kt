/*
 * Builds RecommendedRealtorConfiguration for Toothpick by taking its params and
 * ContactFilterInteractor from the scope it is given. That scope is used unchanged, with no scope
 * or singleton annotation, so every call creates a new instance.
 */
package com.fenritro.spacescreens.regionalrealtor

import com.veltario.contacts.space.filter.ContactFilterInteractor
import toothpick.Factory
import toothpick.Scope

class `RecommendedRealtorConfiguration$$Factory` : Factory<RecommendedRealtorConfiguration> {
    override fun createInstance(scope: Scope): RecommendedRealtorConfiguration {
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(RecommendedRealtorParams::class.java)
        val contactFilterInteractor = targetScope.getInstance(ContactFilterInteractor::class.java)

        return RecommendedRealtorConfiguration(params, contactFilterInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
