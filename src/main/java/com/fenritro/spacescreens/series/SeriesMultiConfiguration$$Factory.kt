/*
 * Builds SeriesMultiConfiguration for the Toothpick injector by taking a SeriesInteractor and a
 * SeriesMultiParams from the scope it is given.
 */
package com.fenritro.spacescreens.series

import com.quararo.catalogs.space.series.SeriesInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `SeriesMultiConfiguration$$Factory` : Factory<SeriesMultiConfiguration> {

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    /**
     * Both annotation checks return false, so the class is reported as unscoped and not as a
     * singleton in a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * getTargetScope returns the scope unchanged, so a null scope fails at the first !! before any
     * lookup.
     */
    override fun createInstance(scope: Scope?): SeriesMultiConfiguration {
        val targetScope = getTargetScope(scope)
        val seriesInteractor = targetScope!!.getInstance(SeriesInteractor::class.java)
        val params = targetScope!!.getInstance(SeriesMultiParams::class.java)
        return SeriesMultiConfiguration(seriesInteractor, params)
    }
}
