/*
 * Forwards photo uploads to PhotoRepository, either as raw bytes plus a name or as an UploadFile,
 * and returns the repository's Single of a string unchanged.
 */
package com.quararo.ticketsries.businessspace.ticket.documents

import com.quararo.ticketsries.dataspace.ticket.documents.PhotoRepository

import io.reactivex.Single

import network.UploadFile

class PhotoInteractor(
        private val photoRepository: PhotoRepository
) {

    fun uploadPhoto(data: ByteArray, name: String): Single<String> {
        return photoRepository.uploadPhoto(data, name)
    }

    fun uploadPhoto(data: UploadFile): Single<String> {
        return photoRepository.uploadPhoto(data)
    }
}
