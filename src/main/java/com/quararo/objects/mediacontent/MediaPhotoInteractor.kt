/*
 * Hands out a new complex's photo categories by passing the call straight to MediaPhotoRepository
 * without changing the result.
 */
package com.quararo.objects.mediacontent

import com.core.models.data.newcomplex.mediaphoto.MediaPhotoCategory

import io.reactivex.Single

class MediaPhotoInteractor(
    private val mediaPhotoRepository: MediaPhotoRepository,
) {

    fun getPhotos(newComplexId: Long): Single<List<MediaPhotoCategory>> =
        mediaPhotoRepository.getPhotos(newComplexId)
}
