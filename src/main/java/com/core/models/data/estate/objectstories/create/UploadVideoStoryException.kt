/*
 * Maps a failed story upload's status and message to an exception. Two known server messages
 * return shared singletons, and any other message returns a new AnotherError.
 */
package com.core.models.data.estate.objectstories.create

import java.net.HttpURLConnection

sealed class UploadVideoStoryException(private val status: Int, val errorMessage: String) : Exception() {
    companion object {
        fun get(status: Int, message: String): Exception =
            when (message) {
                VideoAlreadyUploadedError.errorMessage -> VideoAlreadyUploadedError
                NotFoundObjectError.errorMessage -> NotFoundObjectError
                else -> AnotherError(status, message)
            }
    }

    object VideoAlreadyUploadedError : UploadVideoStoryException(HttpURLConnection.HTTP_BAD_REQUEST, "Ошибка: данное видео уже загружено.")
    object NotFoundObjectError : UploadVideoStoryException(HttpURLConnection.HTTP_NOT_FOUND, "Запрашиваемый объект не существует")
    class AnotherError(status: Int, message: String) : Exception("Error status: $status, message: $message")
}
