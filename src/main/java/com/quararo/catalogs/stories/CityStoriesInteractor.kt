/*
 * Contract for fetching, as a Single, the Long id list tied to a city.
 */
package com.quararo.catalogs.stories

import io.reactivex.Single

interface CityStoriesInteractor {
    fun getByCityId(cityId: Long): Single<List<Long>>
}
