/*
 * Builds a CottagesConfiguration for Toothpick from the repository and CottagesParams in the given
 * scope; with both scope flags false, each request yields a new instance rather than one held by a
 * scope.
 */
package com.fenritro.screens.cottages

import com.quararo.objects.cottagevillage.CottageVillageRepository
import toothpick.Factory
import toothpick.Scope

class `CottagesConfiguration$$Factory`: Factory<CottagesConfiguration> {

    override fun createInstance(scope: Scope): CottagesConfiguration {
        val targetScope = getTargetScope(scope)
        return CottagesConfiguration(
                cottageVillageRepository = targetScope.getInstance(CottageVillageRepository::class.java),
                params = targetScope.getInstance(CottagesParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
