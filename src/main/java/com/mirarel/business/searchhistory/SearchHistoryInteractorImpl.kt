/*
 * Implements the search history interactor as a pure pass-through, with no logic of its own. Each
 * call goes straight to the repository, and the repository's Single or Completable is returned
 * unchanged. Threading, caching and error behaviour are therefore whatever the repository
 * provides.
 */
package com.mirarel.business.searchhistory

import com.core.stuffs.pagination.PaginationParams
import com.veltario.searchhistory.SearchHistoryInteractor
import com.veltario.searchhistory.SearchHistoryRepository
import com.veltario.searchhistory.data.SearchHistory

import io.reactivex.Completable
import io.reactivex.Single

class SearchHistoryInteractorImpl(private val searchHistoryRepository: SearchHistoryRepository)
    : SearchHistoryInteractor{

    override fun getFromNetwork(paginationParams: PaginationParams): Single<List<SearchHistory>> =
            searchHistoryRepository.getFromNetwork(paginationParams)

    override fun clearCache(): Completable =
            searchHistoryRepository.clearCache()

    /**
     * Looks only in the cache. Whatever the repository emits for an unknown id reaches the
     * subscriber unchanged.
     */
    override fun getByIdFromCache(id: Long): Single<SearchHistory> =
            searchHistoryRepository.getByIdFromCache(id)
}
