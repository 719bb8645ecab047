/*
 * Queries the local ObjectBox stories box for the entity with the given cityId and emits that
 * entity's cityIds list as a Single.
 */
package com.quararo.catalogs.stories

import com.core.models.data.objectstories.CityStoriesEntity
import com.core.models.data.objectstories.CityStoriesEntity_
import com.core.models.di.CityStoriesBox
import com.core.models.objectbox.RxQuery
import io.objectbox.Box
import io.reactivex.Single

class CityStoriesRepositoryImpl(
    @CityStoriesBox private val catalogBox: Box<CityStoriesEntity>
) : CityStoriesRepository {

    /**
     * Only the first matching entity is used, and no match emits an empty list rather than an
     * error.
     */
    override fun getByCityId(cityId: Long): Single<List<Long>> =
        RxQuery
            .single(
                catalogBox.query().equal(CityStoriesEntity_.cityId, cityId)
            )
            .map { it.firstOrNull()?.cityIds ?: emptyList() }
}
