/*
 * Holds the dependencies for location work through Huawei Mobile Services. When an instance is
 * built, it creates a fused location client from the injected context.
 */
package com.mirarel.business.hmslocation

import android.content.Context

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.city.CityRepository
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.SettingsClient

class HmsLocationInteractor(
  private val schedulers: SchedulersProvider,
  private val cityRepository: CityRepository,
  private val locationSettings: SettingsClient,
  private val context: Context,
) {

  /**
   * Initialized in the constructor from the injected context, so that context must be available
   * when the interactor is created.
   */
  private var locationProvider: FusedLocationProviderClient =
    LocationServices.getFusedLocationProviderClient(context)

  companion object
}
