/*
 * Fetches a city's type over the network and caches each success, while cache reads and clearing
 * go straight to the repository.
 */
package com.veltario.authorizationspace.citytype

import com.core.models.data.navigationspace.CityType
import io.reactivex.Single

class CityTypeInteractor(
    private val cityTypeRepository: CityTypeRepository
) {

    /**
     * A failed request leaves the cache untouched.
     */
    fun getCityType(cityId: Long): Single<CityType> = cityTypeRepository.getCityTypeFromNetwork(cityId).doOnSuccess {
        cityTypeRepository.putCityType(it)
    }

    fun getCityTypeFromCache(): CityType = cityTypeRepository.getCityTypeFromCache()

    fun clearCache() = cityTypeRepository.clearCache()

}
