/*
 * Builds an AddressCityConfiguration for Toothpick from the scope it is handed. Both the
 * CitySpaceInteractor and the AddressCityParams are looked up in that scope, so both must be bound
 * there before creation.
 */
package com.fenritro.spacescreens.address.city

import com.quararo.parsecatalogs.city.CitySpaceInteractor
import toothpick.Factory
import toothpick.Scope

class `AddressCityConfiguration$$Factory` : Factory<AddressCityConfiguration> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AddressCityConfiguration {
        val targetScope = getTargetScope(scope)
        return AddressCityConfiguration(
            citySpaceInteractor = targetScope.getInstance(CitySpaceInteractor::class.java),
            params = targetScope.getInstance(AddressCityParams::class.java)
        )
    }

    /**
     * With both flags false, the configuration is not kept as a singleton of the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
