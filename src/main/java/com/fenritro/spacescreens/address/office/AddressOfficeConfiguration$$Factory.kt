/*
 * Builds an AddressOfficeConfiguration for Toothpick from the scope it is handed. The
 * OfficeSpaceInteractor and the AddressOfficeParams are both taken from that scope, so both must
 * be bound there before creation.
 */
package com.fenritro.spacescreens.address.office

import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import toothpick.Factory
import toothpick.Scope

class `AddressOfficeConfiguration$$Factory` : Factory<AddressOfficeConfiguration> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AddressOfficeConfiguration {
        val targetScope = getTargetScope(scope)
        return AddressOfficeConfiguration(
            officeSpaceInteractor = targetScope.getInstance(OfficeSpaceInteractor::class.java),
            params = targetScope.getInstance(AddressOfficeParams::class.java)
        )
    }

    /**
     * With both flags false, the configuration is not kept as a singleton of the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
