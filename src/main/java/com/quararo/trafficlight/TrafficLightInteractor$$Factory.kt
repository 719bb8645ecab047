/*
 * Toothpick factory that builds a new TrafficLightInteractor on each call, with no scope or
 * singleton annotation declared.
 */
package com.quararo.trafficlight

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `TrafficLightInteractor$$Factory`: Factory<TrafficLightInteractor> {

    override fun createInstance(scope: Scope): TrafficLightInteractor {

        return TrafficLightInteractor(getTargetScope(scope).getInstance(TrafficLightRepository::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {

        return false
    }

    /**
     * Returns the scope unchanged, so the repository is resolved from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {

        return scope
    }

    override fun hasScopeAnnotation(): Boolean {

        return false
    }
}
