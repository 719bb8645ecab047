/*
 * Typed failures for creating a deal ticket, thrown as exceptions; each carries a string resource
 * for its user message and, for document problems, the ids of the affected documents.
 */
package com.quararo.ticketsries.data.remuneration

import com.quararo.ticketsries.R

/**
 * listDocs stays null for variants without a document list; the four document-related subclasses
 * always pass one. Exception() gets no message, so textRes is the only description.
 */
sealed class ErrorCreateDealTicket(
    val textRes: Int,
    val listDocs: List<Long>? = null,
) : Exception() {

    class DealTicketIsExist : ErrorCreateDealTicket(R.string.shared_deal_ticketIs_exist)

    class TicketNotFound : ErrorCreateDealTicket(R.string.shared_ticket_not_found)

    class RequiredDocsIsNotExist(listDocs: List<Long>) :
        ErrorCreateDealTicket(R.string.shared_required_docs_is_not_exist, listDocs)

    class NoApplicationForLegalSupport :
        ErrorCreateDealTicket(R.string.shared_no_application_for_legal_support)

    class DocsIsRefused(listDocs: List<Long>) :
        ErrorCreateDealTicket(R.string.shared_docs_is_refused, listDocs)

    class NotAllDocumentsWereUploadedAfterVerification(listDocs: List<Long>) :
        ErrorCreateDealTicket(R.string.shared_not_all_docs_uploaded_after_verification, listDocs)

    class FailureToObtainLegalAndSA :
        ErrorCreateDealTicket(R.string.shared_failure_to_obtain_legal_and_SA)

    class NotAllDocumentsHaveBeenArchived(listDocs: List<Long>) :
        ErrorCreateDealTicket(R.string.shared_not_all_documents_have_been_archived, listDocs)

}
