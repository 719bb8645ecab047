/*
 * Downloads the legal document package for a business centre from the space backend and mirrors it
 * into a local ObjectBox table, which getFromCache later reads by document id. The download sends
 * a POST, converts each response item to the domain model, and stores the converted list before
 * passing it to subscribers. getFromCache only sees documents stored earlier, for example by a
 * successful download, so reading it before any download can give an empty list.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocument
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentEntity
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentRequest
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentsResponse
import com.veltario.models.di.LawyerDocumentsBox

import com.quararo.ticketsries.dataspace.ticket.filterList
import com.quararo.ticketsries.dataspace.ticket.mapList
import com.core.models.objectbox.singleAll
import io.objectbox.Box
import io.reactivex.Single

import javax.inject.Inject

import network.Http
import network.dsl.jsonBody

/**
 * @param spaceHttp клиент запросов из модуля space
 * @param lawyerDocumentsBox таблица с сохраненными документами для тикета [LawyerTicketDocument]
 */
class LawyerTicketDocumentsRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http,
    @LawyerDocumentsBox private val lawyerDocumentsBox: Box<LawyerTicketDocumentEntity>
) {
    /**
     * Загрузить юридический пакет документов для тикета
     *
     * @param officeId идентификатор бизнес-центра
     * */
    fun getJuristicDocumentsPackage(officeId: Long): Single<List<LawyerTicketDocument>> {
        return spaceHttp.post<Single<List<LawyerTicketDocumentsResponse>>> {
            // The operation id is sent twice: once as the "method" query parameter and again
            // inside the SpaceRequest body.
            queries {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.getJuristicDocumentsPackage.operationId
            }

            // officeId reaches the backend only through LawyerTicketDocumentRequest, wrapped in an
            // envelope that names the service and method.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.juristicMethod.getJuristicDocumentsPackage,
                    params = LawyerTicketDocumentRequest(officeId)
                )
            )
        }.mapList { it.toDomain() }.doOnSuccess { documents ->
            /**
             * Сохранить в бд
             * */
            lawyerDocumentsBox.put(
                documents.map { it.toDb() }
            )
        }
    }

    /**
     * Получить уже сохраненные в таблице бд документы по их идентификаторам
     * */
    fun getFromCache(documentIds: List<Long>): Single<List<LawyerTicketDocument>> {
        // All stored entities are loaded and then filtered by id, so results follow table order
        // rather than the order of documentIds. An empty list returns nothing, and repeated ids
        // add no duplicates.
        return lawyerDocumentsBox.singleAll().filterList {
            documentIds.contains(it.id)
        }.mapList { it.toDomain() }
    }
}
