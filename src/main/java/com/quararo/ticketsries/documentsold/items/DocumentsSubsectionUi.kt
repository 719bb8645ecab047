/*
 * Groups the loaded documents of one subsection under a title.
 */
package com.quararo.ticketsries.documentsold.items

import com.core.models.data.ticket.documents.LoadedDocumentUi

data class DocumentsSubsectionUi(val title: String, val documents: List<LoadedDocumentUi>)
