/*
 * Loads, caches, deletes and uploads object stories, and reports playback events, all through the
 * space HTTP client. getStories posts a request and converts the reply. It sorts the stories by
 * creation time and then replaces the ObjectBox cache with them, which getObjectStoriesFromCache
 * reads back. deleteObjectStory removes a story on the server first and from the cache after that.
 * Uploads and events go to the Etagram URL instead of the default space path.
 */
package com.quararo.objects.space.objectstories

import com.core.models.data.common.SpaceHttp
import com.core.models.data.estate.objectstories.StoriesContentType
import com.core.models.data.estate.objectstories.StoryAction
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResponse
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResponseConverter
import com.core.models.data.estate.objectstories.create.CreateObjectStoriesResult
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.di.EtagramHost
import com.veltario.coreandroid.file.FileHelper
import com.veltario.riesenv.EnvironmentHolder
import com.veltario.models.data.estate.objectstories.ObjectStories
import com.veltario.models.data.estate.objectstories.ObjectStoriesEntity
import com.veltario.models.data.estate.objectstories.ObjectStoriesEntity_
import com.veltario.models.data.estate.objectstories.ObjectStoriesResponse
import com.veltario.models.data.estate.objectstories.ObjectStoriesType
import com.veltario.models.data.estate.objectstories.ObjectStoryViewedRequest
import com.veltario.models.di.ObjectStoriesSpaceBox
import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody
import network.types.TypeToken
import okhttp3.MediaType.Companion.toMediaType

class ObjectStoriesRepository(
    private val fileHelper: FileHelper,
    @SpaceHttp private val spaceHttp: Http,
    @ObjectStoriesSpaceBox private val objectStoriesBox: Box<ObjectStoriesEntity>,
    @EtagramHost private val etagramHost: String,
) {

    // Etagram's base URL; under the ries.backend setting (EnvironmentHolder) that machine's API, which serves Etagram there.
    private val etagramUrl: String
        get() = EnvironmentHolder.backend?.let { "${it}api/" } ?: "https://$etagramHost/"

    /**
     * Reads every stored entity when subscribed and maps each one to its domain model. An empty
     * box gives an empty list.
     */
    fun getObjectStoriesFromCache(): Single<List<ObjectStories>> =
        Single.fromCallable { objectStoriesBox.all }
            .map { it.map(ObjectStoriesEntity::toDomain) }

    fun getStories(
        id: Long,
        storiesType: ObjectStoriesType,
        storiesContentType: StoriesContentType,
    ): Single<List<ObjectStories>> {
        // The converted list is sorted ascending by creation time and then written to the cache,
        // replacing its contents. Any error becomes an empty list, so an empty result can also
        // mean a failed request, and in that case the cache is not replaced.
        return spaceHttp
            .post<Single<List<ObjectStoriesResponse>>>(
                path = "",
            ) {
                // The "method" query and the SpaceRequest method must name the same operation.
                queries { "method" to SpaceService.MobileInternalBusiness.etagramMethod.getEtagramStories.operationId }

                // Paging is fixed at limit 100 and offset 0, so only the first 100 stories are
                // requested.
                val params = ObjectStoriesRequest(
                    type = storiesType.value,
                    objectId = id,
                    limit = objectStoriesLimit,
                    offset = objectStoriesOffset,
                )

                jsonBody(
                    SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.etagramMethod.getEtagramStories,
                        body = params,
                    )
                )
            }
            .map { list -> list.map { it.toDomain(storiesContentType) } }
            .map { it.sortedBy { story -> story.getCreatedAt() } }
            .doOnSuccess(this::putObjectStories)
            .onErrorReturn { emptyList() }
    }

    /**
     * The story id travels in params, not in the body. Errors reach the caller, unlike in
     * getStories.
     */
    fun setObjectStoryViewed(id: String): Completable {
        return spaceHttp
            .post<Completable>(
                path = "",
            ) {
                queries {
                    "method" to SpaceService.MobileInternalBusiness.etagramMethod.addEtagramStoryView.operationId
                }

                jsonBody(
                    SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.etagramMethod.addEtagramStoryView,
                        params = ObjectStoryViewedRequest(id),
                    )
                )
            }
    }

    /**
     * Finds the first entity whose idStory matches, ignoring case. The query runs as soon as this
     * method is called, not on subscription; only the removal is deferred into the Completable.
     * With no match it completes without doing anything.
     */
    private fun deleteStoryFromCache(idStory: String): Completable {
        return objectStoriesBox
            .query {
                equal(ObjectStoriesEntity_.idStory, idStory, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }
            .findFirst()
            ?.let { entity -> Completable.fromAction { objectStoriesBox.remove(entity) } } ?: Completable.complete()
    }

    /**
     * The uploader id goes in the body and the story id in params. Because the argument to andThen
     * is built here, the cache lookup happens now, but the removal runs only after the server call
     * completes. A server error skips the local removal.
     */
    fun deleteObjectStory(id: String, uploaderId: Long): Completable {
        return spaceHttp
            .post<Completable>(
                path = "",
            ) {
                queries {
                    "method" to SpaceService.MobileInternalBusiness.etagramMethod.deleteEtagramStory.operationId
                }

                jsonBody(
                    SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.etagramMethod.deleteEtagramStory,
                        params = DeleteObjectStoryByIdParamsRequest(
                            id = id
                        ),
                        body = DeleteObjectStoryBodyRequest(
                            uploaderId = uploaderId
                        )
                    )
                )
            }
            .andThen(deleteStoryFromCache(id))
    }

    /**
     * Sends a multipart POST to a full Etagram URL rather than the space path. The explicit
     * TypeToken supplies the generic reply type, which is lost at runtime. The custom converter
     * parses the response before it is mapped to the domain result.
     */
    fun uploadStories(
        params: ObjectStoriesUploadParams,
    ): Single<CreateObjectStoriesResult> {
        return spaceHttp
            .post<Single<CreateObjectStoriesResponse>>(
                path = "",
                url = "${etagramUrl}v1/api/segments/create/",
                type = object : TypeToken<Single<CreateObjectStoriesResponse>>() {}.type,
                responseConverter = CreateObjectStoriesResponseConverter(),
            ) {
                with(fileHelper) {
                    // The file from params.uri goes in the "video" part, and the other fields are
                    // sent as form arguments. "crm" is always 1.
                    multipartArgsBody(
                        createFileUpload(params.uri),
                        "video",
                        "multipart/form-data".toMediaType(),
                        "type" to params.type,
                        "type_id" to params.objectId,
                        "from_id" to params.authorId,
                        "time" to params.timeCodForPreview,
                        "crm" to 1,
                        "realty_class" to params.realtyClass,
                        "object_city_id" to params.cityId,
                    )
                }
            }
            .map {  it.toDomain() }
    }

    fun sendEvent(
        videoPath: String,
        action: StoryAction,
    ): Completable {
        // onErrorComplete swallows any failure, so reporting an event never fails the caller.
        return spaceHttp
            .get<Completable>(
                path = "",
                url = "${etagramUrl}event/${videoPath}&action=${action.key}",
            )
            .onErrorComplete()
    }

    // Replaces the whole cache with the given stories
    private fun putObjectStories(objectStories: List<ObjectStories>) {
        // Clearing first drops any cached story that is missing from the new list. The new stories
        // are then stored one put at a time.
        objectStoriesBox.removeAll()
        objectStories.forEach { objectStoriesBox.put(it.toDb()) }
    }

    companion object {
        private const val objectStoriesLimit = 100
        private const val objectStoriesOffset = 0
    }
}
