package com.veltario.searchhistory

import com.core.stuffs.pagination.PaginationParams
import com.veltario.searchhistory.data.SearchHistory
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Репозиторий для работы со списков истории
 */
interface SearchHistoryRepository {

    /**
     * Получить список элементов из сети.
     *
     * @param paginationParams - параметры пагинации
     * @return - список элементов для пагинации
     */
    fun getFromNetwork(
        paginationParams: PaginationParams
    ): Single<List<SearchHistory>>

    /**
     * Получить элемент из кэша по ID
     *
     * @param id - id элемента
     * @return - элемент для отображения
     */
    fun getByIdFromCache(
        id: Long
    ): Single<SearchHistory>

    /**
     * Очистить кэш
     */
    fun clearCache(): Completable

}
