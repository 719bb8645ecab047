/*
 * Receives the document preview tapped in any of the documents lists.
 */
package com.quararo.ticketsries.documents.adapter

import com.core.models.space.data.tickets.documents.DocumentPreviewUi

interface OnDocumentClickListener {
	fun onDocumentClick(document: DocumentPreviewUi)
}
