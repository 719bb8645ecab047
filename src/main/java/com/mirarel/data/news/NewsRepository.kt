/*
 * Fetches news and comments over HTTP, caches fetched news in a local ObjectBox store, and keeps
 * read news ids as one comma-joined string in key-value storage. Each successful get writes its
 * items into the box, and getById reads only from that box. Marking an item read updates the
 * stored id list and sends a delete request. observeReadNews re-reads that list on each change.
 */
package com.mirarel.data.news

import com.core.models.data.news.News
import com.core.models.data.news.NewsComment
import com.core.models.data.news.NewsCommentRequest
import com.core.models.data.news.NewsCommentResponse
import com.core.models.data.news.NewsEntity
import com.core.models.data.news.NewsResponse
import com.core.models.di.NewsBox
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import com.mirarel.business.news.toDb
import com.mirarel.business.news.toDomain
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import java.util.Date

class NewsRepository(
    @NewsBox private val newsBox: Box<NewsEntity>,
    private val http: Http,
    private val keyValueStorage: KeyValueStorage,
    private val gson: Gson
) {

    companion object {
        private const val READ_NEWS_KEY = "READ_NEWS"
        private const val READ_NEWS_DELIMITER = ","
    }

    /**
     * By default the list is ordered by id descending, so the newest ids come first.
     */
    private val defaultOrder = OrderBuilder().apply { by("id", OrderBuilder.Ordering.DESC) }.build()
    private val defaultFilter = FilterBuilder().build()

    fun get(
        paginationParams: PaginationParams,
        notRead: Boolean = false,
        filter: String = defaultFilter,
        order: String = defaultOrder
    ): Single<List<News>> =
        http.get<Single<List<NewsResponse>>>("v1/news/news_list") {
            QueriesBuilders(this).apply {
                // The notread query is added only when asked for; false leaves it out rather than
                // sending 0.
                if (notRead) {
                    to("notread", "1")
                }
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                to("filter", filter)
                to("order_by", order)
            }
        }
            .map { it.map { entity -> entity.toDomain() } }
            .doOnSuccess(::put)

    fun getComments(id: Long): Single<List<NewsComment>> =
        http.get<Single<List<NewsCommentResponse>>>("v1/news/$id/comments") {
            // Only one page of up to 100 comments is requested, with no offset.
            QueriesBuilders(this).to("limit", 100)
        }.map { it.map { entity -> entity.toDomain() } }

    fun getById(id: Long): Single<News> {
        // This reads only the local box; if no entity has this id, Box.get returns null and the
        // Single fails instead of emitting.
        return Single.fromCallable { newsBox.get(id) }.map { it.toDomain() }
    }

    fun clearCache(): Completable {
        return Completable.fromAction { newsBox.removeAll() }
            .andThen(Completable.fromCallable { clearReadNews() })
    }

    fun sendComment(newsId: Long, userId: Long, text: String): Single<NewsIdResponse> =
        http.post<Single<NewsIdResponse>>("v1/news/add_comments") {
            jsonBody(
                NewsCommentRequest(
                    newsId.toString(),
                    userId.toString(),
                    text,
                    Date().convertBySDF("yyyy-MM-dd HH:mm:ss")
                )
            )
        }

    fun put(newsList: List<News>) {
        newsBox.put(newsList.map { it.toDb() })
    }

    fun markNewsAsRead(id: Long, newsId: Long): Completable {
        // The local mark is written as soon as this method is called, before the returned
        // Completable sends the delete request on subscription and whatever its result.
        markNewsAsReadLocal(newsId)
        return http.delete<Single<Any>>("v1/news_users/$id").ignoreElement()
    }

    fun clearReadNews() {
        keyValueStorage.clear(READ_NEWS_KEY)
    }

    fun observeReadNews(): Observable<List<Long>> {
        // startWith emits the current list first; each later signal only prompts a fresh read of
        // the whole list.
        return keyValueStorage.observe(READ_NEWS_KEY).map { getReadNews() }.startWith(getReadNews())
    }

    private fun markNewsAsReadLocal(newsId: Long) {
        // Appends and removes duplicates: stored "3,7" with newsId 7 stays "3,7", and with newsId
        // 9 becomes "3,7,9".
        val newsIdsString = getReadNews().plus(newsId).toSet().joinToString(READ_NEWS_DELIMITER)
        keyValueStorage.putString(READ_NEWS_KEY, newsIdsString)
    }

    internal fun getReadNews(): List<Long> {
        // Pieces that don't parse are dropped, so "3,,x,7" yields [3, 7]; a null value yields an
        // empty list.
        return keyValueStorage.getString(READ_NEWS_KEY)?.split(READ_NEWS_DELIMITER)?.mapNotNull { it.toLongOrNull() }
            ?: listOf()
    }

}
