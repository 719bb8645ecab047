/*
 * Exposes the photo operations for one ticket as RxJava streams, and each method passes its
 * arguments unchanged to the injected repository. Reads come back as a Single: the media, the
 * string-keyed photo lists and the count. Delete, upload and main-photo changes come back as a
 * Completable. updateById is the only write that returns a result, the MediaResponse. The class
 * keeps no state of its own, so its methods can be called in any order.
 */
package com.quararo.objects.space.estate.photos

import com.veltario.models.data.media.Media
import com.veltario.models.data.media.MediaResponse
import com.veltario.models.data.media.Photo
import com.quararo.objects.estate.photos.ItemUploadType

import io.reactivex.Completable
import io.reactivex.Single

class EstatePhotosInteractor(private val estatePhotosRepository: EstatePhotosRepository) {

    fun getMediaByTicketId(ticketId: Long): Single<Media> =
            estatePhotosRepository.getMediaByTicketId(ticketId)

    /**
     * Photos come back grouped as pairs of a string and the photos under it, taken directly from
     * getByTicketId.
     */
    fun getById(ticketId: Long): Single<List<Pair<String, List<Photo>>>> =
            estatePhotosRepository.getByTicketId(ticketId)

    fun deleteSelected(ticketId: Long, ids: List<Long>): Completable =
            estatePhotosRepository.deleteSelected(ticketId, ids)

    fun uploadPhotoByData(
            userId: Long,
            ticketId: Long,
            path: String,
            name: String,
            type: ItemUploadType,
            weight: Int
    ): Completable =
            estatePhotosRepository.uploadPhoto(userId, ticketId, path, name, type, weight)

    fun getCount(ticketId: Long): Single<Int> =
            estatePhotosRepository.getCount(ticketId)

    /**
     * Both order and isMain can be null. If a caller leaves out isMain, null is sent on to the
     * repository.
     */
    fun updateById(
            ticketId: Long,
            photoId: Long,
            order: Int?,
            isVisible: Boolean,
            isMain: Boolean? = null
    ): Single<MediaResponse> =
            estatePhotosRepository.updatePhoto(ticketId, photoId, order, isVisible, isMain)

    fun updateMainPhotos(ticketId: Long, ids: List<Long>): Completable =
            estatePhotosRepository.updateMainPhotos(ticketId, ids)
}
