/*
 * Wraps EstateVideosRepository so callers can read, count, add, edit and delete the videos under a
 * ticketId. Each call passes straight through; only getCount adds a step, fetching the whole list
 * and mapping it to its size, so an empty list yields 0.
 */
package com.quararo.objects.space.estate.videos

import com.veltario.models.data.media.Video
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds no state besides the repository.
 */
class EstateVideosInteractor(
    private val estateVideosRepository: EstateVideosRepository,
) {

    /** Получение видео по тикету. */
    fun getVideos(ticketId: Long): Single<List<Video>> = estateVideosRepository.getVideos(ticketId)

    /** Количество видео по тикету. */
    fun getCount(ticketId: Long): Single<Int> = estateVideosRepository.getVideos(ticketId).map { it.size }

    /** Загрузить видео. */
    fun uploadVideo(ticketId: Long, url: String): Completable = estateVideosRepository.uploadVideo(ticketId, url)

    /** Сохранить изменения по видео. */
    fun updateVideos(ticketId: Long, videos: List<Video>): Completable =
        estateVideosRepository.updateVideos(ticketId, videos)

    /** Удалить видео. */
    fun deleteVideos(ticketId: Long, videosId: List<Long>): Completable =
        estateVideosRepository.deleteVideos(ticketId, videosId)
}
