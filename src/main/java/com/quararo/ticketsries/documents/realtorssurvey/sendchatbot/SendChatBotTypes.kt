/*
 * The fixed set of document details the user can choose to send. Each pairs a title string
 * resource with the key passed to sendDocumentsList, and declaration order sets both the row order
 * and the ids the presenter matches.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import androidx.annotation.StringRes
import com.quararo.ticketsries.R

enum class SendChatBotTypes(
    @StringRes val titleRes: Int,
    val type: String,
) {
    DESCRIPTION_DOCUMENT(R.string.shared_description_document, "description"),
    RECEIPT_PROCEDURE(R.string.shared_receipt_procedure, "procedureOfGetting"),
    RECEIPT_TIME(R.string.shared_receipt_time, "periodOfGetting"),
    SOURCE_RECEIPT(R.string.shared_source_receipt, "sources"),
    SERVICE_COST(R.string.shared_service_cost, "priceOfService"),
    SERVICE_LINK(R.string.shared_service_link, "linkToService"),
    SAMPLE(R.string.shared_sample, "sample")
}
