/*
 * Builds a CottageConfiguration for Toothpick by taking the repository and CottageParams from the
 * given scope; because both scope flags return false, each call makes a new instance instead of
 * keeping one in a scope.
 */
package com.fenritro.screens.cottages

import com.quararo.objects.cottagevillage.CottageVillageRepository
import toothpick.Factory
import toothpick.Scope

class `CottageConfiguration$$Factory`: Factory<CottageConfiguration> {

    override fun createInstance(scope: Scope): CottageConfiguration {
        val targetScope = getTargetScope(scope)
        return CottageConfiguration(
                cottageVillageRepository = targetScope.getInstance(CottageVillageRepository::class.java),
                params = targetScope.getInstance(CottageParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
