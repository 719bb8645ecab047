/*
 * Builds SeriesConfiguration for Toothpick by taking the SeriesInteractor and SeriesParams from
 * the scope it is handed. No scope or singleton flags are set, and createInstance constructs a new
 * configuration on every call.
 */
package com.fenritro.spacescreens.series

import com.quararo.catalogs.scpace.series.SeriesInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the name "<class>$$Factory".
class `SeriesConfiguration$$Factory` : Factory<SeriesConfiguration> {
    override fun createInstance(scope: Scope): SeriesConfiguration {
        // The target scope is the scope passed in, so both dependencies must already be bound
        // there.
        val scpace = getTargetScope(scope)
        val seriesInteractor = scpace.getInstance(SeriesInteractor::class.java)
        val params = scpace.getInstance(SeriesParams::class.java)
        return SeriesConfiguration(seriesInteractor, params)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
