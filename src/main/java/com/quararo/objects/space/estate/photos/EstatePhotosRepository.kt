/*
 * Wraps the space HTTP service's media operations for one estate ticket: reading its photos,
 * uploading, deleting, reordering and toggling visibility. The three read methods all go through
 * one private POST that fetches photos grouped by the service. They then map that response into a
 * domain Media, a count, or two labelled lists. Each write posts its own request. On success,
 * deleteSelected, uploadPhoto and updatePhoto set the object-edited banner trigger on the shared
 * interactor. No state is kept between calls beyond the injected collaborators.
 */
package com.quararo.objects.space.estate.photos

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.models.data.media.Media
import com.veltario.models.data.media.MediaResponse
import com.veltario.models.data.media.Photo
import com.veltario.models.data.media.PhotoResponse
import com.quararo.objects.R
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.space.estate.AttachmentRequest
import com.quararo.objects.space.estate.EstateAddMediaRequestBody
import com.quararo.objects.space.estate.EstateDeleteMediaBodyRequest
import com.quararo.objects.space.estate.EstateMediaRequest
import com.quararo.objects.space.estate.EstateUpdateMediaRequestBody
import com.quararo.objects.space.estate.FieldsRequest
import com.quararo.objects.space.estate.FieldsUpdateRequest
import com.quararo.objects.space.estate.MediaRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * Dependencies arrive by injection, and the Http instance is the one qualified with SpaceHttp.
 */
class EstatePhotosRepository @Inject constructor(
    @SpaceHttp
    private val spaceHttp: Http,
    private val resourceManager: ResourceManager,
    private val notificationBannerInteractor: NotificationBannerInteractor
) {

    companion object

    /**
     * Common fetch behind getMediaByTicketId, getByTicketId and getCount; each of them builds its
     * own request, so using two of them sends the photos query twice.
     */
    private fun getPhotos(ticketId: Long): Single<MediaResponse> {
        return spaceHttp.post<Single<MediaResponse>> {
            // The operation id goes into the "method" query parameter, and the same operation is
            // named again inside the JSON body built below.
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.mediaMethod.getPhotosByGroups.operationId
            }
            // Only the ticket id is sent, passed as params rather than as a body.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.mediaMethod.getPhotosByGroups,
                    params = EstateMediaRequest(
                        ticketId = ticketId
                    )
                )
            )
        }
    }

    fun getMediaByTicketId(ticketId: Long): Single<Media> {
        return getPhotos(ticketId).map { it.toDomain() }
    }

    /**
     * The result is always the two pairs built by groupByCategory, in that order.
     */
    fun getByTicketId(ticketId: Long): Single<List<Pair<String, List<Photo>>>> {
        return getPhotos(ticketId)
            .map { it.toDomain() }
            .map(::groupByCategory)
    }

    /**
     * selectedIds are sent exactly as given, and the relation ties the deletion to this ticket.
     */
    fun deleteSelected(ticketId: Long, selectedIds: List<Long>): Completable {
        return spaceHttp.post<Completable> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.mediaMethod.deleteFromRelation.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.mediaMethod.deleteFromRelation,
                    EstateDeleteMediaBodyRequest(
                        ids = selectedIds,
                        relation = EstateMediaRequest(ticketId = ticketId)
                    )
                )
            )
        }.doOnComplete {
            // Runs only after the request completes; an error skips the banner trigger.
            notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED)
        }
    }

    /**
     * type.key becomes the category and weight the stored order; the new photo is always marked
     * visible on site and never marked main.
     */
    fun uploadPhoto(
        userId: Long,
        ticketId: Long,
        path: String,
        name: String,
        type: ItemUploadType,
        weight: Int
    ): Completable {
        // The response list is dropped by ignoreElement below, so callers learn only success or
        // failure.
        return spaceHttp.post<Single<List<PhotoResponse>>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.mediaMethod.addMedia.operationId
            }
            // The dir and ext values are the same for every upload, whatever the path or name
            // holds.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.mediaMethod.addMedia,
                    EstateAddMediaRequestBody(
                        userId = userId,
                        path = path,
                        name = name,
                        dir = "ecosystem",
                        ext = "jpeg",
                        fields = FieldsRequest(
                            isMain = false,
                            showOnSite = true,
                            weight = weight
                        ),
                        category = type.key
                    ),
                    params = EstateMediaRequest(
                        ticketId = ticketId
                    )
                )
            )
        }.ignoreElement().doOnComplete {
            notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED)
        }
    }

    /**
     * The count comes from toCount on the raw response, without the domain mapping used by the
     * other reads.
     */
    fun getCount(ticketId: Long): Single<Int> {
        return getPhotos(ticketId).map { it.toCount() }
    }

    /**
     * order and isMain may be null and pass through unchanged into the update fields, while
     * isVisible is always sent.
     */
    fun updatePhoto(
        ticketId: Long,
        photoId: Long,
        order: Int?,
        isVisible: Boolean,
        isMain: Boolean?
    ): Single<MediaResponse> {
        return spaceHttp.post<Single<MediaResponse>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.mediaMethod.updatePhotos.operationId
            }
            // Builds an update with a single attachment, so each call changes only photoId.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.mediaMethod.updatePhotos,
                    body = EstateUpdateMediaRequestBody(
                        entityId = ticketId,
                        attachments = listOf(
                            AttachmentRequest(
                                photoId,
                                MediaRequest(1L),
                                FieldsUpdateRequest(
                                    showOnSite = isVisible,
                                    weight = order,
                                    isMain = isMain
                                )
                            )
                        )
                    )
                )
            )
        }.doOnSuccess {
            // Fires after a successful response, and the response is still passed on to the
            // subscriber.
            notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED)
        }
    }

    /**
     * Sends the whole id list in one request, and the position of each id in the list decides its
     * weightIsMain value.
     */
    fun updateMainPhotos(ticketId: Long, ids: List<Long>): Completable {
        return spaceHttp.post<Completable> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.mediaMethod.updatePhotos.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.mediaMethod.updatePhotos,
                    body = EstateUpdateMediaRequestBody(
                        entityId = ticketId,
                        attachments = ids.toRequest()
                    )
                )
            )
        }
    }

    // Positions are sent 1-based, in list order
    private fun List<Long>.toRequest(): List<AttachmentRequest> {
        // Example: [42, 7] gives 42 weightIsMain 1 and 7 weightIsMain 2, both visible; an empty
        // list sends no attachments.
        return mapIndexed { index: Int, id: Long ->
            AttachmentRequest(
                id,
                fields = FieldsUpdateRequest(
                    showOnSite = true,
                    weightIsMain = index + 1
                )
            )
        }
    }

    /**
     * Always returns exactly two entries, shown photos first and hidden photos second, even when
     * either list is empty; both labels come from string resources.
     */
    private fun groupByCategory(photos: Media): List<Pair<String, List<Photo>>> {
        return listOf(
            resourceManager.getString(R.string.estate_edit_photos_show_on_site)
                .let { it to photos.showOnSite },
            resourceManager.getString(R.string.estate_edit_photos_hide_on_site)
                .let { it to photos.notShowOnSite }
        )
    }
}
