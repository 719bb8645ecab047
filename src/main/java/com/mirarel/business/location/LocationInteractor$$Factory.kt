/*
 * Assembles a LocationInteractor for Toothpick from four dependencies looked up in the requesting
 * scope: a fused location client, a settings client, a city repository and a schedulers provider.
 */
package com.mirarel.business.location

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.city.CityRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient

import toothpick.Factory
import toothpick.Scope

class `LocationInteractor$$Factory` : Factory<LocationInteractor> {
    override fun createInstance(scope: Scope): LocationInteractor {
        // The target scope is resolved once and reused, so all four lookups come from the same
        // scope.
        val targetScope = getTargetScope(scope)
        val fusedLocationProviderClient =
            targetScope.getInstance(FusedLocationProviderClient::class.java)
        val locationSettings = targetScope.getInstance(SettingsClient::class.java)
        val cityRepository = targetScope.getInstance(CityRepository::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // Arguments are positional and must stay in the constructor's order.
        return LocationInteractor(
            fusedLocationProviderClient,
            locationSettings,
            cityRepository,
            schedulers
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
