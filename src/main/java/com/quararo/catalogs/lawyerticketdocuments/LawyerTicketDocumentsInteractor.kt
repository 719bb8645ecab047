/*
 * Declares how to fetch the list of lawyer ticket documents.
 */
package com.quararo.catalogs.lawyerticketdocuments

import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument

import io.reactivex.Single

interface LawyerTicketDocumentsInteractor {
    fun get(): Single<List<LawyerTicketDocument>>
}
