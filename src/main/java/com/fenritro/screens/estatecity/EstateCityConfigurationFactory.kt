/*
 * Toothpick factory that builds an EstateCityConfiguration from the EstateCityParams and
 * InterregionalCityInteractor bound in the given scope.
 */
package com.fenritro.screens.estatecity

import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import toothpick.Factory
import toothpick.Scope

class `EstateCityConfiguration$$Factory` : Factory<EstateCityConfiguration> {
    override fun createInstance(scope: Scope): EstateCityConfiguration {
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(EstateCityParams::class.java)
        val interregionalCity = targetScope.getInstance(InterregionalCityInteractor::class.java)
        return EstateCityConfiguration(params, interregionalCity)
    }
    override fun getTargetScope(scope: Scope): Scope {return scope}
    /**
     * With the scope passed straight through and both flags false, nothing is cached, so every
     * request creates a new configuration.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {return false}
    override fun hasScopeAnnotation(): Boolean {return false}
}
