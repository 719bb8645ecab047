/*
 * Contract for fetching stories with optional filters, reading cached stories, and marking a story
 * viewed by id.
 */
package com.quararo.stories

import com.veltario.models.data.stories.Story
import io.reactivex.Completable
import io.reactivex.Single

interface StoriesInteractor {
    fun get(cityId: Long? = null, isShowingOnRelease: Boolean? = null, app: Int? = null): Single<List<Story>>
    fun getFromCache(): Single<List<Story>>
    fun setViewed(id: Long): Completable
}
