/*
 * Delegates city lookups and name searches to the repository. It also derives a city's country
 * code by using its own lookup by id.
 */
package com.quararo.catalogs.city

import com.core.models.data.city.City
import com.core.stuffs.string.empty
import io.reactivex.Single

class CityInteractorImpl(
    private val cityRepository: CityRepository,
) : CityInteractor {
    override fun getById(id: Long) =
        cityRepository.getById(id)

    /**
     * Wraps the synchronous lookup so that it runs only when the Single is subscribed.
     */
    override fun singleGetById(id: Long): Single<City?> =
        Single.fromCallable<City?> {
            getById(id)
        }

    override fun findByName(name: String): Single<List<City>> =
        cityRepository.findByName(name)

    /**
     * A null id and an id of 0 return early without touching the repository. Otherwise, a missing
     * city, a missing country or a missing code gives "". For example, id 5 with country code "DE"
     * returns "DE".
     */
    override fun getCountryCodeByCityId(cityId: Long?): String =
        if (cityId == null) {
            ""
        } else {
            when (cityId) {
                0L -> String.empty()
                else -> getById(cityId)?.country?.countryCode ?: ""
            }
        }

    companion object
}
