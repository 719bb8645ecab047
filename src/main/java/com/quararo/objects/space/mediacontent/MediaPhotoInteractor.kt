/*
 * Passes photo-category requests for a new complex straight to MediaPhotoRepository, adding no
 * filtering, caching or threading of its own.
 */
package com.quararo.objects.space.mediacontent

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoCategory

import io.reactivex.Single

class MediaPhotoInteractor(private val mediaPhotoRepository: MediaPhotoRepository) {
    fun getPhotos(newComplexId: Long, resourceManager: ResourceManager): Single<List<MediaPhotoCategory>> =
        mediaPhotoRepository.getPhotos(newComplexId, resourceManager)
}
