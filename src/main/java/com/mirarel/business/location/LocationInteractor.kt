/*
 * Holds the location client, location settings client, city repository and schedulers provider
 * that its factory injects; the class declares no methods beyond an empty companion object.
 */
package com.mirarel.business.location

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.city.CityRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient

class LocationInteractor(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val locationSettings: SettingsClient,
    private val cityRepository: CityRepository,
    private val schedulers: SchedulersProvider
) {
    companion object
}
