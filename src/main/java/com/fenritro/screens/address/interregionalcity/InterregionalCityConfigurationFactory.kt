/*
 * Builds InterregionalCityConfiguration for Toothpick by fetching its interactor and params from
 * the given scope, used unchanged. It declares no scope or singleton annotation, so every
 * createInstance call constructs a new configuration.
 */
package com.fenritro.screens.address.interregionalcity

import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Тупоумная фабрика.
 *
 */
class `InterregionalCityConfiguration$$Factory`: Factory<InterregionalCityConfiguration> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = getTargetScope(scope)
        .run {
            InterregionalCityConfiguration(
                getInstance(InterregionalCityInteractor::class.java),
                getInstance(InterregionalCityParams::class.java)
            )
        }

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
