/*
 * Wraps four video operations for one ticket as JSON POST calls through the injected Http client.
 * Each method builds a SpaceRequest for the MobileInternalBusiness service and puts the same media
 * method in both the "method" query and the request body. Each then returns the Rx type without
 * subscribing, so nothing is sent until the caller subscribes. Only getVideos reads a reply body
 * and maps it to domain objects; the other three just complete or fail. The http client is the
 * only state, and the code needs no order of calls.
 */
package com.quararo.objects.space.estate.videos

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.media.Video
import com.veltario.models.data.media.VideoRequest
import com.veltario.models.data.media.VideoResponse
import com.veltario.models.data.media.toUpdateVideoRequest
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.space.estate.EstateAddMediaRequestBody
import com.quararo.objects.space.estate.EstateDeleteMediaBodyRequest
import com.quararo.objects.space.estate.EstateMediaRequest
import com.quararo.objects.space.estate.FieldsRequest
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody

/**
 * Every call posts to an empty relative path, so operations differ only by the method query and
 * the JSON body.
 */
class EstateVideosRepository(@SpaceHttp private val http: Http) {

    fun getVideos(ticketId: Long): Single<List<Video>> {
        return http.post<Single<List<VideoResponse>>>("") {
            queries {
                to("method", SpaceService.MobileInternalBusiness.mediaMethod.getVideos.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.mediaMethod.getVideos,
                    params = VideoRequest(entityId = ticketId)
                )
            )
        }.map { e -> e.map { it.toDomain() } }
    }

    /**
     * The whole list, converted by toUpdateVideoRequest with the ticket id, goes in the body;
     * there are no params, and no reply body is read.
     */
    fun updateVideos(ticketId: Long, videos: List<Video>): Completable {
        return http.post<Completable>("") {
            queries {
                to("method", SpaceService.MobileInternalBusiness.mediaMethod.updateVideos.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.mediaMethod.updateVideos,
                    body = videos.toUpdateVideoRequest(ticketId)
                )
            )
        }
    }

    /**
     * Adds one video by its URL through addMedia, tagged with the VIDEO upload type key.
     */
    fun uploadVideo(ticketId: Long, url: String): Completable {
        return http.post<Completable>("") {
            queries {
                to("method", SpaceService.MobileInternalBusiness.mediaMethod.addMedia.operationId)
            }
            // The ticket id goes in params rather than in the body, and the other body fields are
            // fixed values.
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.mediaMethod.addMedia,
                    body = EstateAddMediaRequestBody(
                        null,
                        url,
                        null,
                        "ecosystem",
                        null,
                        FieldsRequest(false, true, 1),
                        ItemUploadType.VIDEO.key
                    ),
                    params = EstateMediaRequest(
                        ticketId = ticketId
                    )
                )
            )
        }
    }

    /**
     * The ids and a relation built from the ticket id both go in the body, so only media tied to
     * this ticket are targeted. An empty id list is sent as is.
     */
    fun deleteVideos(ticketId: Long, selectedIds: List<Long>): Completable {
        return http.post<Completable>("") {
            queries {
                to("method", SpaceService.MobileInternalBusiness.mediaMethod.deleteFromRelation.operationId)
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.mediaMethod.deleteFromRelation,
                    body = EstateDeleteMediaBodyRequest(
                        ids = selectedIds,
                        relation = EstateMediaRequest(ticketId)
                    )
                )
            )
        }
    }
}
