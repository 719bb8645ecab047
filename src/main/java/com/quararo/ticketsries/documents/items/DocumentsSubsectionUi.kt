package com.quararo.ticketsries.documents.items

import com.core.models.space.data.tickets.documents.DocumentPreviewUi

/**
 * Documents grouped into a titled subsection.
 */
data class DocumentsSubsectionUi(
    val title: String,
    val documents: List<DocumentPreviewUi>
)
