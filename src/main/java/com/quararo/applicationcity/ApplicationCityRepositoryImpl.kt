/*
 * Derives the application city from the profile's cityId, looks it up through CityInteractor, and
 * falls back to DEFAULT_CITY.
 */
package com.quararo.applicationcity

import com.core.models.data.mockup.DEFAULT_CITY
import com.quararo.catalogs.city.CityInteractor
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile

class ApplicationCityRepositoryImpl(
    private val profileRepository: ProfileRepository<CommonProfile>,
    private val cityInteractor: CityInteractor
) : ApplicationCityRepository {
    /**
     * Uses the cached profile, and a null cityId or a null lookup result gives DEFAULT_CITY.
     */
    override fun get() = profileRepository.getFromCache().cityId
        ?.let { cityInteractor.getById(it) }
        ?: DEFAULT_CITY
    /**
     * Maps each profile emission, so every profile change emits a city, even when cityId stays the
     * same.
     */
    override fun observe() = profileRepository.observe()
        .map { it.cityId?.let { id -> cityInteractor.getById(id) } ?: DEFAULT_CITY }
}
