/*
 * Answers city story lookups by passing the city id straight to the repository and returning its
 * result unchanged.
 */
package com.mirarel.business.stories

import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.catalogs.stories.CityStoriesRepository

class CityStoriesInteractorImpl(
        private val cityStories: CityStoriesRepository
) : CityStoriesInteractor {

    override fun getByCityId(cityId: Long) = cityStories.getByCityId(cityId)
}
