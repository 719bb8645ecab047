/*
 * Builds a DirectionsConfiguration for Toothpick. It fetches both interactors and the
 * DirectionsParams from the given scope and passes them to the constructor in that order.
 */
package com.fenritro.spacescreens.address.direction

import com.quararo.catalogs.space.direction.DirectionInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor

import toothpick.Factory
import toothpick.Scope

class `DirectionsConfiguration$$Factory` : Factory<DirectionsConfiguration> {

    override fun createInstance(scope: Scope): DirectionsConfiguration {
        val targetScope = getTargetScope(scope)
        val relatedCitiesInteractor =
            targetScope.getInstance(RelatedCitiesInteractor::class.java)
        // Holds the DirectionInteractor, which becomes the constructor's second argument.
        val districtInteractor =
            targetScope.getInstance(DirectionInteractor::class.java)
        val params = targetScope.getInstance(DirectionsParams::class.java)

        return DirectionsConfiguration(relatedCitiesInteractor, districtInteractor, params)
    }

    /**
     * Dependencies are looked up in the scope passed in, unchanged, and both annotation checks
     * report false.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
