/*
 * Thin layer over ObjectStoriesRepository. Each method passes its arguments to the repository
 * method with the matching purpose and returns the resulting Single or Completable unchanged. Only
 * the two fetch methods add logic: they pick the stories type and content type that go to
 * getStories.
 */
package com.quararo.objects.space.objectstories

import com.core.models.data.estate.objectstories.StoriesContentType
import com.core.models.data.estate.objectstories.StoryAction
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResult
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.models.data.estate.objectstories.ObjectStories
import com.veltario.models.data.estate.objectstories.ObjectStoriesType

import io.reactivex.Completable
import io.reactivex.Single

class ObjectStoriesInteractor(private val objectStoriesRepository: ObjectStoriesRepository) {

    fun getObjectStories(id: Long,
                         storiesType: ObjectStoriesType,
                         classType: ObjectClass?): Single<List<ObjectStories>> {
        // Only FLATS maps to FLAT. Every other class maps to OBJECT, including a null classType.
        return objectStoriesRepository.getStories(
                id,
                storiesType,
                if (classType == ObjectClass.FLATS) StoriesContentType.FLAT else StoriesContentType.OBJECT
        )
    }

    fun getNewComplexStories(id: Long): Single<List<ObjectStories>> {
        // Both the stories type and the content type are fixed here, so only the id changes
        // between calls.
        return objectStoriesRepository.getStories(id, ObjectStoriesType.HOUSING_COMPLEX, StoriesContentType.NEW_COMPLEX)

    }

    /**
     * Takes no id or type, unlike the two fetch methods above, and hands the call straight to the
     * repository.
     */
    fun getObjectStoriesFromCache(): Single<List<ObjectStories>> {
        return objectStoriesRepository.getObjectStoriesFromCache()
    }

    fun setObjectStoryViewed(id: String): Completable {
        return objectStoriesRepository.setObjectStoryViewed(id)
    }

    fun deleteObjectStory(id: String, uploaderId: Long): Completable {
        return objectStoriesRepository.deleteObjectStory(id, uploaderId)
    }

    fun uploadStories(params: ObjectStoriesUploadParams): Single<CreateObjectStoriesResult> {
        return objectStoriesRepository.uploadStories(params)
    }

    fun sendEvent(videoPath: String, action: StoryAction): Completable {
        return objectStoriesRepository.sendEvent(videoPath, action)
    }
}
