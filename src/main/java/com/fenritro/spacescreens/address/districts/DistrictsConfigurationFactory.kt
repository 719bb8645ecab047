/*
 * Builds a DistrictsConfiguration for Toothpick. It fetches both interactors and the
 * DistrictsParams from the given scope and passes them to the constructor in that order.
 */
package com.fenritro.spacescreens.address.districts

import com.quararo.catalogs.space.district.DistrictInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor

import toothpick.Factory
import toothpick.Scope

class `DistrictsConfiguration$$Factory` : Factory<DistrictsConfiguration> {

    override fun createInstance(scope: Scope): DistrictsConfiguration {
        val targetScope = getTargetScope(scope)
        val relatedCitiesInteractor =
            targetScope.getInstance(RelatedCitiesInteractor::class.java)
        // Holds the DistrictInteractor, which becomes the constructor's second argument.
        val districtInteractor =
            targetScope.getInstance(DistrictInteractor::class.java)
        val params = targetScope.getInstance(DistrictsParams::class.java)

        return DistrictsConfiguration(relatedCitiesInteractor, districtInteractor, params)
    }

    /**
     * Dependencies are looked up in the scope passed in, unchanged, and both annotation checks
     * report false.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
