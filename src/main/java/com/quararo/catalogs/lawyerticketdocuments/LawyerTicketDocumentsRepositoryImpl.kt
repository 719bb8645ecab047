/*
 * Loads lawyer ticket documents from a remote endpoint, turns each response item into a domain
 * object and stores a database copy of the result in an ObjectBox box.
 */
package com.quararo.catalogs.lawyerticketdocuments

import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument
import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocumentEntity
import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocumentResponse
import com.core.models.di.LawyerTicketDocumentBox

import io.objectbox.Box
import io.reactivex.Single

import network.Http
import network.types.TypeToken

class LawyerTicketDocumentsRepositoryImpl(
    private val http: Http,
    @LawyerTicketDocumentBox private val lawyerTicketDocumentBox: Box<LawyerTicketDocumentEntity>
) : LawyerTicketDocumentsRepository {

    override fun get(): Single<List<LawyerTicketDocument>> {
        // Responses become domain objects before the save, and the save runs in doOnSuccess, so it
        // happens before subscribers receive the list.
        return http.get<Single<List<LawyerTicketDocumentResponse>>>(
            "v1/urmodule/adv-doc",
            null,
            object : TypeToken<Single<List<LawyerTicketDocumentResponse>>>() {}.type
        ) {}.map { list -> list.map { it.toDomain() } }
            .doOnSuccess(this@LawyerTicketDocumentsRepositoryImpl::put)
    }

    /**
     * Converts each domain item back to its entity form and writes them all with one box put call.
     */
    private fun put(lowTicketDocuments: List<LawyerTicketDocument>) {
        lawyerTicketDocumentBox.put(lowTicketDocuments.map { it.toDb() })
    }

}
