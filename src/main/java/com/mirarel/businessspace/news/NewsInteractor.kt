/*
 * Sits in front of NewsRepository and CommentsRepository for the news feature. It offers paged
 * lists and text search sorted by publish date, newest first; lookup by id from the network or the
 * cache; read tracking; comments on news topics; and cache clearing. Page numbers start at 1, and
 * the news offsets are computed here from page and pageSize. markNewsAsRead reads the item through
 * getByIdFromCache, so it depends on that item being available from the cache.
 */
package com.mirarel.businessspace.news

import com.core.models.data.common.Predicate
import com.core.models.data.network.space.SpaceSort
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.comment.Comment
import com.veltario.models.data.comment.TopicType
import com.veltario.models.data.news.News
import com.veltario.models.data.news.NewsOrder
import com.veltario.models.data.news.NewsTab
import com.quararo.comments.data.CommentsRepository
import com.mirarel.dataspace.news.NewsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class NewsInteractor(
    private val newsRepository: NewsRepository,
    private val commentsRepository: CommentsRepository
) {

    fun getById(id: Long): Single<News> {
        return newsRepository.getById(id)
    }

    fun getByIdFromCache(id: Long): Single<News> {
        return newsRepository.getByIdFromCache(id)
    }

    fun get(page: Int, pageSize: Int, notRead: Boolean): Single<List<News>> {
        // The offset is pageSize times (page minus 1): page 1 with pageSize 20 gives offset 0, and
        // page 3 gives offset 40. notRead switches from the ALL tab to the NOT_READ tab.
        return newsRepository.get(
            paginationParams = PaginationParams(pageSize, offset = pageSize * (page - 1)),
            newsTab = if (notRead) NewsTab.NOT_READ else NewsTab.ALL,
            sort = SpaceSort(order = NewsOrder.PUBLISHED, predicate = Predicate.DESC)
        )
    }

    fun getByQuery(page: Int, pageSize: Int, query: String): Single<List<News>> {
        // Uses the same paging and sort as get, but always on the ALL tab and filtered by the
        // query text.
        return newsRepository.get(
            filterString = query,
            paginationParams = PaginationParams(pageSize, offset = pageSize * (page - 1)),
            newsTab = NewsTab.ALL,
            sort = SpaceSort(order = NewsOrder.PUBLISHED, predicate = Predicate.DESC)
        )
    }

    fun markNewsAsRead(id: Long): Completable {
        // The repository mark call is skipped when the cached copy is already read. Otherwise the
        // item is marked using the id taken from the cached news.
        return newsRepository.getByIdFromCache(id)
            .flatMapCompletable { news ->
                if (news.isRead) {
                    Completable.complete()
                } else {
                    newsRepository.markNewsAsRead(news.id)
                }
            }
    }

    fun addComment(newsId: Long, text: CharSequence): Single<Comment> {
        return commentsRepository.addComment(newsId, TopicType.NEWS, text)
    }

    fun getComments(id: Long, page: Int, pageSize: Int): Single<List<Comment>> {
        // Unlike the news list, paging here goes through PaginationParams.create, and
        // needSaveInCache is false, so the comments are not kept in the cache.
        return commentsRepository.getComments(
            id,
            needSaveInCache = false,
            TopicType.NEWS,
            PaginationParams.create(page, pageSize)
        )
    }

    fun getReadNews(): List<Long> = newsRepository.getReadNews()

    fun clearReadNews() {
        newsRepository.clearReadNews()
    }

    fun observeReadNews(): Observable<List<Long>> {
        return newsRepository.observeReadNews()
    }

    fun clearCache(): Completable = newsRepository.clearCache()
}
