/*
 * Passes story requests straight to StoriesRepositoryImpl and returns the repository's Rx streams
 * unchanged. The only step added here is cityId, which goes through orZero first.
 * isShowingOnRelease and app reach the repository as given, null included.
 */
package com.mirarel.businessspace.stories

import com.core.stuffs.numbers.orZero
import com.veltario.models.data.stories.Story
import com.quararo.stories.StoriesInteractor
import com.mirarel.dataspace.stories.StoriesRepositoryImpl
import io.reactivex.Completable
import io.reactivex.Single

class StoriesInteractorImpl(
    private val storiesRepository: StoriesRepositoryImpl
) : StoriesInteractor {

    /**
     * Only cityId is normalised, so the repository gets a non-null Long while the other two
     * filters may still be null.
     */
    override fun get(cityId: Long?, isShowingOnRelease: Boolean?, app: Int?): Single<List<Story>> {
        return storiesRepository.get(
            cityId = cityId.orZero(),
            isShowingOnRelease = isShowingOnRelease,
            app = app
        )
    }

    override fun getFromCache(): Single<List<Story>> {
        return storiesRepository.getFromCache()
    }

    override fun setViewed(id: Long): Completable {
        return storiesRepository.setViewed(id)
    }
}
