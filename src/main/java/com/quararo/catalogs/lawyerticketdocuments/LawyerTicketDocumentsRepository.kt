/*
 * Declares the data source that loads lawyer ticket documents as a single result.
 */
package com.quararo.catalogs.lawyerticketdocuments

import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument

import io.reactivex.Single

interface LawyerTicketDocumentsRepository {
    fun get(): Single<List<LawyerTicketDocument>>
}
