/*
 * Thin layer over ObjectStoriesRepository that picks the stories type and content type for each
 * kind of listing and passes every other call through unchanged. The Single and Completable
 * results come straight from the repository, so threading, caching and error handling are decided
 * there.
 */
package com.quararo.objects.estate.objectstories

import com.core.models.data.estate.objectstories.ObjectStories
import com.core.models.data.estate.objectstories.StoriesContentType
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.data.estate.objectstories.StoryAction
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResult
import com.core.models.mnemonics.estate.EstateClass
import io.reactivex.Completable
import io.reactivex.Single

class ObjectStoriesInteractor(private val objectStoriesRepository: ObjectStoriesRepository) {

    /**
     * EstateClass.FLATS maps to StoriesContentType.FLAT, and any other class, including null, maps
     * to OBJECT.
     */
    fun getObjectStories(id: Long, storiesType: StoriesType, classType: EstateClass?): Single<List<ObjectStories>> =
        objectStoriesRepository.getStories(id, storiesType, if (classType == EstateClass.FLATS) StoriesContentType.FLAT else StoriesContentType.OBJECT)

    /**
     * New complexes and cottage villages both request StoriesType.JK and differ only in content
     * type.
     */
    fun getNewComplexStories(id: Long): Single<List<ObjectStories>> =
        objectStoriesRepository.getStories(id, StoriesType.JK, StoriesContentType.NEW_COMPLEX)

    fun getCottageVillagesStories(id: Long): Single<List<ObjectStories>> =
        objectStoriesRepository.getStories(id, StoriesType.JK, StoriesContentType.COTTAGE_VILLAGES)

    fun getObjectStoriesFromCache() = objectStoriesRepository.getObjectStoriesFromCache()

    fun setObjectStoryViewed(id: String) = objectStoriesRepository.setObjectStoryViewed(id)

    fun deleteObjectStory(id: String, uploaderId: Long) = objectStoriesRepository.deleteObjectStory(id, uploaderId)

    fun uploadStories(params: ObjectStoriesUploadParams): Single<CreateObjectStoriesResult> =
        objectStoriesRepository.uploadStories(params)

    fun sendEvent(videoPath: String, action: StoryAction): Completable = objectStoriesRepository.sendEvent(videoPath, action)

}
