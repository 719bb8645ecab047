/*
 * Fetches news from one remote service, maps the responses to domain News objects, and caches
 * fetched lists in three ObjectBox boxes (news, tags, authors) that are linked by relations.
 * Cached items can then be read back by id. Every remote call is a POST that carries the operation
 * id twice: once as the "method" query parameter and once inside the SpaceRequest body. Read state
 * is kept apart from the boxes, as a comma-separated id string under one key-value storage entry.
 * That entry is written only after the server confirms a mark-as-read call, and it is exposed as a
 * stream.
 */
package com.mirarel.dataspace.news

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.data.network.space.SpaceSort
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.news.News
import com.veltario.models.data.news.NewsAuthorSpaceEntity
import com.veltario.models.data.news.NewsRequest
import com.veltario.models.data.news.NewsResponse
import com.veltario.models.data.news.NewsSingleRequest
import com.veltario.models.data.news.NewsSpaceEntity
import com.veltario.models.data.news.NewsTab
import com.veltario.models.data.news.NewsTagSpaceEntity
import com.veltario.models.di.NewsAuthorSpaceBox
import com.veltario.models.di.NewsSpaceBox
import com.veltario.models.di.NewsTagSpaceBox
import com.dratatix.KeyValueStorage

import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import network.Http
import network.dsl.jsonBody

class NewsRepository(
    @NewsSpaceBox private val newsSpaceBox: Box<NewsSpaceEntity>,
    @NewsTagSpaceBox private val newsTagSpaceBox: Box<NewsTagSpaceEntity>,
    @NewsAuthorSpaceBox private val newsAuthorSpaceBox: Box<NewsAuthorSpaceEntity>,
    @SpaceHttp private val spaceHttp: Http,
    private val keyValueStorage: KeyValueStorage
) {

    /**
     * This descriptor's newsMethod entries supply the operation id and request definition for
     * every call below.
     */
    private val mobileService = SpaceService.MobileInternalBusiness

    /**
     * This is the only call that fills the cache. On success each mapped News is stored through
     * put before the list reaches the subscriber, so a failed request leaves the cache unchanged.
     * A null filterString is sent as a null fastFilter.
     */
    fun get(
        filterString: String? = null,
        paginationParams: PaginationParams,
        newsTab: NewsTab,
        sort: SpaceSort
    ): Single<List<News>> {
        return spaceHttp
            .post<Single<List<NewsResponse>>> {
                queries {
                    to(
                        QUERY_METHOD,
                        mobileService.newsMethod.getNewsList.operationId
                    )
                }
                jsonBody(
                    SpaceRequest.create(
                        mobileService,
                        mobileService.newsMethod.getNewsList,
                        NewsRequest(
                            fastFilter = filterString,
                            tab = newsTab.getId(),
                            offset = paginationParams.offset,
                            limit = paginationParams.limit,
                            orders = sort.toRequest()
                        )
                    )
                )
            }
            .map { it.map { newsResponse -> newsResponse.toDomain() } }
            .doOnSuccess { news -> put(news) }
    }

    fun getByIdFromCache(id: Long): Single<News> {
        // Runs the lookup only when subscribed. Only items stored earlier by get are found,
        // because getById does not cache. For a missing id the box returns null, which
        // fromCallable turns into an error.
        return Single.fromCallable { newsSpaceBox.get(id) }
            .map { it.toDomain() }
    }

    fun clearCache(): Completable {
        // The steps run one after another, so an exception in any removeAll skips the later steps,
        // including clearing the read ids.
        return Completable
            .fromAction {
                newsSpaceBox.removeAll()
            }
            .andThen(
                Completable.fromAction {
                    newsAuthorSpaceBox.removeAll()
                }
            )
            .andThen(
                Completable.fromAction {
                    newsTagSpaceBox.removeAll()
                }
            )
            .andThen(Completable.fromCallable { clearReadNews() })
    }

    fun getById(id: Long): Single<News> {
        return spaceHttp
            .post<Single<NewsResponse>> {
                queries {
                    to(
                        QUERY_METHOD,
                        mobileService.newsMethod.getNews.operationId
                    )
                }
                jsonBody(
                    SpaceRequest.create(
                        mobileService,
                        mobileService.newsMethod.getNews,
                        params = NewsSingleRequest(id)
                    )
                )
            }
            .map { it.toDomain() }
    }

    /**
     * The local read list is updated only when the server call completes. On an error it stays as
     * it was.
     */
    fun markNewsAsRead(newsId: Long): Completable {
        return spaceHttp
            .post<Completable> {
                queries {
                    to(
                        QUERY_METHOD,
                        mobileService.newsMethod.markAsRead.operationId
                    )
                }
                jsonBody(
                    SpaceRequest.create(
                        mobileService,
                        mobileService.newsMethod.markAsRead,
                        params = NewsSingleRequest(newsId = newsId)
                    )
                )
            }
            .doOnComplete {
                markNewsAsReadLocal(newsId)
            }
    }

    fun clearReadNews() {
        keyValueStorage.clear(READ_NEWS)
    }

    /**
     * The first value is read when this method is called, not when it is subscribed. After that,
     * each emission for the key re-reads and re-parses the stored string, and the emitted value
     * itself is ignored.
     */
    fun observeReadNews(): Observable<List<Long>> {
        return keyValueStorage
            .observe(READ_NEWS)
            .map { getReadNews() }
            .startWith(getReadNews())
    }

    private fun put(newsList: List<News>) {
        newsList.forEach { news ->
            val newsSpaceEntity = news.toDb()
            val newsTagRoomEntities = news.tags.map { it.toDb() }
            // A null author, or one with id 0 or less, gives null here. The relation target below
            // is then set to null, which drops any author link left from an earlier fetch.
            val newsAuthorSpaceEntity = news.author
                ?.takeIf { it.id > 0 }
                ?.toDb()
            // Attaching lets the tags relation be edited on an entity built from the domain object
            // rather than loaded from the box.
            newsSpaceBox.attach(newsSpaceEntity)
            // Tags are stored first so they have ids before they are linked to the news entity.
            newsTagSpaceBox.put(newsTagRoomEntities)
            newsAuthorSpaceEntity?.let { newsAuthorSpaceBox.put(it) }
            // Clearing before adding replaces the tag links instead of appending to tags from an
            // earlier fetch.
            newsSpaceEntity.tags.clear()
            newsSpaceEntity.tags.addAll(newsTagRoomEntities)
            newsSpaceEntity.author.target = newsAuthorSpaceEntity
            newsSpaceBox.put(newsSpaceEntity) // put to hold relations
        }
    }

    private fun markNewsAsReadLocal(id: Long) {
        // Duplicates are removed while first-seen order is kept. For example, stored "3,5" plus 5
        // stays "3,5", and plus 7 becomes "3,5,7".
        keyValueStorage.putString(READ_NEWS, (getReadNews() + id).toSet().joinToString(","))
    }

    internal fun getReadNews(): List<Long> {
        // Entries that don't parse as a Long are dropped, and a missing key gives an empty list.
        // For example, "3,x,7" gives [3, 7].
        return keyValueStorage.getString(READ_NEWS)
            ?.split(",")
            ?.mapNotNull { it.toLongOrNull() }
            ?: emptyList()
    }

    companion object {
        private const val QUERY_METHOD = "method"
        private const val READ_NEWS = "READ_NEWS"
    }
}
