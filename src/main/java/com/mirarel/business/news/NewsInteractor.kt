/*
 * Turns page-based requests into repository calls for news, comments and read state, and attaches
 * the cached user's id when a comment is sent. Results come back as Rx types, or directly for the
 * read list.
 */
package com.mirarel.business.news

import com.core.models.data.news.News
import com.core.models.data.news.NewsComment
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.data.news.NewsIdResponse
import com.mirarel.data.news.NewsRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class NewsInteractor(
    private val newsRepository: NewsRepository,
    private val profileInteractor: ProfileInteractorRies
) {

    fun getByQuery(page: Int, pageSize: Int, query: String): Single<List<News>> {
        // Pages start at 1: page 3 with pageSize 20 gives 20 and 40, skipping the first two pages.
        val pagination = PaginationParams(pageSize, pageSize * (page - 1))
        val filter = FilterBuilder().apply {
            // The query is matched against the header field only.
            like("header", query)
        }.build()
        return newsRepository.get(pagination, filter = filter)
    }

    fun getById(id: Long): Single<News> {
        return newsRepository.getById(id)
    }

    fun get(page: Int, pageSize: Int, notRead: Boolean): Single<List<News>> {
        return newsRepository.get(PaginationParams(pageSize, pageSize * (page - 1)), notRead)
    }

    fun markNewsAsRead(id: Long): Completable {
        // Loads the news item first; the repository call is skipped only when newsReadId is at
        // most zero and the item is already read.
        return newsRepository.getById(id).flatMapCompletable {
            if (it.newsReadId <= 0 && it.isRead)
                Completable.complete()
            else
                newsRepository.markNewsAsRead(it.newsReadId, it.id)
        }
    }

    fun sendComment(newsId: Long, text: String): Single<NewsIdResponse> {
        // The user id is read from the profile cache when this method runs, before anything
        // subscribes to the returned Single.
        val userId = profileInteractor.getFromCache().id
        return newsRepository.sendComment(newsId, userId, text)
    }

    fun getComments(id: Long): Single<List<NewsComment>> {
        return newsRepository.getComments(id)
    }

    fun getReadNews(): List<Long> {
        return newsRepository.getReadNews()
    }

    fun clearReadNews() {
        newsRepository.clearReadNews()
    }

    fun observeReadNews(): Observable<List<Long>> {
        return newsRepository.observeReadNews()
    }

    fun clearCache(): Completable {
        return newsRepository.clearCache()
    }
}
