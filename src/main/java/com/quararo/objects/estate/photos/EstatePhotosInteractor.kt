/*
 * Converts photo responses from EstatePhotosRepository into domain Photo lists and passes upload,
 * update and delete calls on to it. The read methods only map results. Every write method also
 * sets the OBJECT_EDITED trigger on NotificationBannerInteractor. getById splits photos into a
 * visible group and a hidden group, and labels each group with a localized string from
 * ResourceManager.
 */
package com.quararo.objects.estate.photos

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.models.data.media.Photo
import com.quararo.objects.R
import io.reactivex.Completable
import io.reactivex.Single
import network.UploadFile

class EstatePhotosInteractor(
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val estatePhotosRepository: EstatePhotosRepository,
    private val resourceManager: ResourceManager
) {

    /**
     * Always returns exactly two pairs, visible first and hidden second, each keyed by its label;
     * either list may be empty.
     */
    fun getById(id: Long): Single<List<Pair<String, List<Photo>>>> {
        return estatePhotosRepository
            .getByObjectId(id)
            .map { photos -> photos.map { it.toDomain() } }
            .map { groupByCategory(it) }
    }

    fun uploadPhotoByData(
        data: ByteArray,
        name: String,
        objectId: Long
    ): Completable {
        // also runs when this method is called, so the trigger is set before the returned
        // Completable is subscribed and whatever its outcome.
        return estatePhotosRepository
            .uploadPhoto(data, name, objectId)
            .also { notificationBannerInteractor.setTrigger(
                NotificationBannerTrigger.OBJECT_EDITED) }
    }

    fun uploadPhotoByUrl(
        file: UploadFile,
        objectId: Long
    ): Completable {
        return estatePhotosRepository
            .uploadPhoto(file, objectId)
            .also { notificationBannerInteractor.setTrigger(
                NotificationBannerTrigger.OBJECT_EDITED) }
    }

    /**
     * Unwraps the count field of CountResponse, which is already a String.
     */
    fun getCount(id: Long): Single<String> {
        return estatePhotosRepository
            .getCountByObjectId(id).map { it.count }
    }

    fun updateById(
        photoId: Long,
        order: Int,
        isVisible: Boolean
    ): Single<ObjectPhotoResponse> {
        // Visibility is sent as 1 or 0, so order 3 with isVisible false becomes
        // UpdatePhotoRequest(3, 0).
        return estatePhotosRepository
            .updatePhoto(photoId, UpdatePhotoRequest(order, if (isVisible) 1 else 0))
            .also { notificationBannerInteractor.setTrigger(
                NotificationBannerTrigger.OBJECT_EDITED) }
    }

    // Visible photos first, then hidden ones; each group sorted by order, highest first.
    private fun groupByCategory(photos: List<Photo>) = listOf(
        (resourceManager.getString(R.string.estate_edit_photos_show_on_site) to
                photos.filter { it.isVisible }.sortedByDescending { it.order }),
        (resourceManager.getString(R.string.estate_edit_photos_hide_on_site) to
                (photos - photos.filter { it.isVisible }.toSet()).sortedByDescending { it.order })
    )

    fun deleteSelected(objectId: Long, selectedIds: List<Long>): Single<SuccessResponse> {
        // Builds a bracketed, comma-separated list, so ids 4 and 7 become "[4,7]" and an empty
        // list becomes "[]".
        val idsString = selectedIds.joinToString(",", "[", "]")
        return estatePhotosRepository
            .deleteSelected(objectId, idsString)
            .also { notificationBannerInteractor.setTrigger(
                NotificationBannerTrigger.OBJECT_EDITED) }
    }
}
