/*
 * Builds CitiesWithEnabledSpaceInteractor for Toothpick by resolving KeyValueStorage and
 * CityTypeInteractor from the scope it is given. It reports no scope or singleton annotation.
 */
package com.quararo.authorizationries.spaceenabled

import com.veltario.authorizationspace.citytype.CityTypeInteractor
import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `CitiesWithEnabledSpaceInteractor$$Factory` : Factory<CitiesWithEnabledSpaceInteractor> {
    override fun createInstance(scope: Scope?): CitiesWithEnabledSpaceInteractor {
        // getTargetScope returns its argument unchanged, so a null scope fails here with a
        // NullPointerException.
        val targetScope = getTargetScope(scope)!!
        val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        val cityTypeInteractor = targetScope.getInstance(CityTypeInteractor::class.java)

        return CitiesWithEnabledSpaceInteractor(keyValueStorage, cityTypeInteractor)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

}
