/*
 * Contract for fetching a city's stories; if no order is passed, the default orderBy string sorts
 * by id descending.
 */
package com.quararo.stories

import com.core.stuffs.network.OrderBuilder
import com.veltario.models.data.stories.Story
import io.reactivex.Single

interface StoriesRepository {
    fun get(cityId: Long, isShowingOnRelease: Boolean? = null, app: Int? = null, orderBy: String = OrderBuilder().apply { "id" by OrderBuilder.Ordering.DESC }.build()): Single<List<Story>>
}
