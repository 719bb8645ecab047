/*
 * Loads an object's video stories from the backend, converts them to domain models sorted by
 * creation time, and replaces the local ObjectBox cache with each fetched list. Other calls mark a
 * story viewed, delete a story on the server and then in the cache, upload a story video as a
 * multipart form to the Etagram host, and send story events. The cache box is the shared state:
 * getStories fills it, getObjectStoriesFromCache reads it, and deleteObjectStory removes single
 * entries.
 */
package com.quararo.objects.estate.objectstories

import com.core.models.data.estate.objectstories.ObjectStories
import com.core.models.data.estate.objectstories.ObjectStoriesEntity
import com.core.models.data.estate.objectstories.ObjectStoriesEntity_
import com.core.models.data.estate.objectstories.StoriesContentType
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.data.estate.objectstories.StoryAction
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResponse
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResponseConverter
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResult
import com.core.models.data.objectstories.ObjectStoriesResponse
import com.core.models.di.EtagramHost
import com.core.models.di.ObjectStoriesBox
import com.veltario.coreandroid.file.FileHelper
import com.veltario.riesenv.EnvironmentHolder
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.emptyBody
import network.types.TypeToken
import okhttp3.MediaType.Companion.toMediaType

class ObjectStoriesRepository(
    private val fileHelper: FileHelper,
    private val http: Http,
    @ObjectStoriesBox private val objectStoriesBox: Box<ObjectStoriesEntity>,
    @EtagramHost private val etagramHost: String
) {

    // Etagram's base URL; under the ries.backend setting (EnvironmentHolder) that machine's API, which serves Etagram there.
    private val etagramUrl: String
        get() = EnvironmentHolder.backend?.let { "${it}api/" } ?: "https://$etagramHost/"

    /**
     * Each response item is converted with the given content type and then sorted ascending by
     * createdAt. The cache is rewritten only on success, so a failed request leaves the previous
     * cache in place.
     */
    fun getStories(
        id: Long,
        storiesType: StoriesType,
        storiesContentType: StoriesContentType
    ): Single<List<ObjectStories>> {
        return http.get<Single<List<ObjectStoriesResponse>>>(
            path = "v2/stories/get-video-stories/${storiesType.value}/$id"
        )
            .map { objectsStoriesResponse ->
                objectsStoriesResponse.map { it.toDomain(storiesContentType) }
            }
            .map { stories -> stories.sortedBy { it.createdAt } }
            .doOnSuccess { putObjectStories(it) }
    }

    /**
     * Sends a PUT with an empty body; the completion signal carries no data.
     */
    fun setObjectStoryViewed(id: String): Completable {
        return http.put<Completable>(path = "v2/stories/add-view/$id") {
            emptyBody()
        }
    }

    /**
     * andThen runs the cache removal only after the server delete completes, so a failed request
     * keeps the cached story. The cache lookup itself happens when this method is called, and only
     * the removal waits.
     */
    fun deleteObjectStory(id: String, uploaderId: Long): Completable {
        return http.delete<Completable>(path = "v2/stories/delete-view/$id") {
            queries {
                "uploader_id" to uploaderId
            }
        }.andThen(deleteStoryFromCache(id))
    }

    /**
     * The request goes to an absolute Etagram URL, so path stays empty. The TypeToken keeps the
     * generic Single type for the custom converter, and the result is mapped to the domain model.
     */
    fun uploadStories(params: ObjectStoriesUploadParams): Single<CreateObjectStoriesResult> {
        return http.post<Single<CreateObjectStoriesResponse>>(
            path = "",
            url = "${etagramUrl}v1/api/segments/create/",
            type = object : TypeToken<Single<CreateObjectStoriesResponse>>() {}.type,
            responseConverter = CreateObjectStoriesResponseConverter()
        ) {
            with(fileHelper) {
                // The file from params.uri is sent as the "video" part next to the form fields,
                // and crm is always sent as 0.
                multipartArgsBody(
                    factory = this@post,
                    file = createFileUpload(params.uri),
                    name = "video",
                    type = "multipart/form-data".toMediaType(),
                    args = arrayOf(
                        "type" to params.type,
                        "type_id" to params.objectId,
                        "from_id" to params.authorId,
                        "time" to params.timeCodForPreview,
                        "crm" to 0,
                        "realty_class" to params.realtyClass,
                        "object_city_id" to params.cityId
                    )
                )
            }
        }
            .map { it.toDomain() }
    }

    /**
     * fromCallable defers reading the box until subscription, so each subscriber sees the cache as
     * it is then.
     */
    fun getObjectStoriesFromCache(): Single<List<ObjectStories>> {
        return Single.fromCallable { objectStoriesBox.all }
            .map { objectStories -> objectStories.map { objectStory -> objectStory.toDomain() } }
    }

    /**
     * Clearing before inserting keeps the cache equal to the latest fetched list. An empty list
     * leaves it empty.
     */
    private fun putObjectStories(objectStories: List<ObjectStories>) {
        objectStoriesBox.removeAll()
        objectStories.forEach { objectStory ->
            objectStoriesBox.put(objectStory.toDb())
        }
    }

    /**
     * Matches idStory case-insensitively and removes only the first hit. use closes the query, and
     * when nothing matches the result completes without touching the box.
     */
    private fun deleteStoryFromCache(idStory: String): Completable {
        return objectStoriesBox.query().equal(
            ObjectStoriesEntity_.idStory,
            idStory,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )
            .build()
            .use { it.findFirst() }
            ?.let { objectStory -> Completable.fromAction { objectStoriesBox.remove(objectStory) } }
            ?: Completable.complete()
    }

    /**
     * The action key is appended after the video path in the URL. Errors are turned into
     * completion, so a failed event never fails the caller's chain.
     */
    fun sendEvent(videoPath: String, action: StoryAction): Completable {
        return http.get<Completable>(
            path = "",
            url = "${etagramUrl}event/$videoPath&action=${action.key}"
        )
            .onErrorComplete()
    }

    companion object
}
