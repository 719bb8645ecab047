package com.quararo.documentscanner.storage

import com.core.models.data.ticket.documents.data.DocumentData
import com.core.models.data.ticket.documents.data.DocumentDataEntity
import com.core.models.data.ticket.documents.data.DocumentDataEntity_
import com.core.models.di.DocumentDataBox
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single

class DocumentDataRepository(
    @DocumentDataBox private val box: Box<DocumentDataEntity>
) {

    //region Public Methods

    fun getById(id: Long): Single<DocumentData> =
        Single
            .fromCallable {
                // For an unknown id, box.get yields null, and fromCallable then signals an error
                // instead of emitting a value.
                box.get(id)
            }
            .map { it.toDomain() }

    fun getByIds(idList: List<Long>): Single<List<DocumentData>> =
        Single
            .fromCallable {
                box.get(idList.toLongArray())
            }
            .map { it.map { it.toDomain() } }

    fun getNewByQuery(lastId: Long): Single<List<DocumentData>> =
        Single
            .fromCallable {
                // The query is closed by use after find. greater is strict, so lastId 5 returns
                // ids 6 and up.
                box
                    .query()
                    .greater(DocumentDataEntity_.id, lastId)
                    .build()
                    .use { it.find() }
            }
            .map { documents -> documents.map { document -> document.toDomain() } }


    fun getAll(): Single<List<DocumentData>> =
        Single
            .fromCallable {
                box.all
            }
            .map { it.map { it.toDomain() } }

    /**
     * toDb runs as soon as put is called; only the box.put waits for subscription.
     */
    fun put(documentData: DocumentData): Completable =
        documentData
            .toDb()
            .let { documentData -> Completable.fromAction { box.put(documentData) } }

    /**
     * The whole converted list is written with a single box.put call.
     */
    fun putAll(documentDataList: List<DocumentData>): Completable =
        documentDataList
            .map { it.toDb() }
            .let { documentData -> Completable.fromAction { box.put(documentData) } }

    fun removeById(id: Long): Completable =
        Completable.fromAction { box.remove(id) }

    fun removeAll(): Completable =
        Completable.fromAction { box.removeAll() }

    //endregion
}
