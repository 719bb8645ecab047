/*
 * Callback through which every document delegate in this package reports a tapped
 * LoadedDocumentUi.
 */
package com.quararo.ticketsries.documentsold.adapter

import com.core.models.data.ticket.documents.LoadedDocumentUi

interface OnDocumentClickListener {

    fun onDocumentClick(document: LoadedDocumentUi)
}
