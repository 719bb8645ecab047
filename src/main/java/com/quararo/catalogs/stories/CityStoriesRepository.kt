/*
 * Data-layer contract returning, as a Single, the Long id list for a city.
 */
package com.quararo.catalogs.stories

import io.reactivex.Single

interface CityStoriesRepository {
    fun getByCityId(cityId: Long): Single<List<Long>>
}
