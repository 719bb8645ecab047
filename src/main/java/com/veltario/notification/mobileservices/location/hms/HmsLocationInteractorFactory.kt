/*
 * Toothpick factory that builds HmsLocationInteractor by resolving each constructor dependency
 * from the target scope.
 */
package com.veltario.notification.mobileservices.location.hms

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.city.CityRepository
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.SettingsClient
import toothpick.Factory
import toothpick.Scope

class `HmsLocationInteractor$$Factory` : Factory<HmsLocationInteractor> {

    override fun createInstance(scope: Scope) = with(getTargetScope(scope)) {
        HmsLocationInteractor(
            schedulers =                  getInstance(SchedulersProvider::class.java),
            cityRepository =            getInstance(CityRepository::class.java),
            fusedLocationProviderClient = getInstance(FusedLocationProviderClient::class.java),
            locationSettings =            getInstance(SettingsClient::class.java),
        )
    }

    /**
     * Resolves dependencies from the scope it is given.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With both flags false, Toothpick neither keeps the instance as a singleton nor binds it to a
     * particular scope, so each request creates a new interactor.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

}
