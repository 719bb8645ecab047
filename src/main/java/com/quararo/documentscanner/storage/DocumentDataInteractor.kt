/*
 * Passes each document read, write and delete straight through to DocumentDataRepository,
 * returning its Single or Completable unchanged so callers pick the threading; the store is
 * touched only on subscription.
 */
package com.quararo.documentscanner.storage

import com.core.models.data.ticket.documents.data.DocumentData
import io.reactivex.Completable
import io.reactivex.Single

class DocumentDataInteractor(
    private val documentDataRepository: DocumentDataRepository
) {

    //region Public Methods

    fun getById(id: Long): Single<DocumentData> =
        documentDataRepository.getById(id)

    fun getByIds(idList: List<Long>): Single<List<DocumentData>> =
        documentDataRepository.getByIds(idList)

    fun getAll(): Single<List<DocumentData>> =
        documentDataRepository.getAll()

    /**
     * Only documents with an id strictly greater than lastId come back; for example, lastId 10
     * yields ids 11 and up.
     */
    fun getNew(lastId: Long): Single<List<DocumentData>> =
        documentDataRepository.getNewByQuery(lastId)

    fun put(documentData: DocumentData): Completable =
        documentDataRepository.put(documentData)

    /**
     * The list overload goes to putAll, so the whole list reaches the box in one call.
     */
    fun put(documents: List<DocumentData>): Completable =
        documentDataRepository.putAll(documents)

    fun removeById(id: Long): Completable =
        documentDataRepository.removeById(id)

    fun removeAll(): Completable =
        documentDataRepository.removeAll()

    //endregion
}
