package com.quararo.ticketsries.documents.items

import com.core.models.space.data.tickets.documents.DocumentPreviewUi

/**
 * Sealed class for ticket section in the screen.
 * Sections are different in that documents can be inside
 * a big section of document category or be separated
 * into small sections without category.
 */
sealed class SectionUi {

    /**
     * Category section: its documents sit one level deeper, inside titled subsections.
     */
    data class DocumentsSection(
        val title: String,
        val subSections: List<DocumentsSubsectionUi>
    ) : SectionUi()

    /**
     * Documents without a category, listed flat under one title.
     */
    data class OtherDocuments(
        val title: String,
        val documents: List<DocumentPreviewUi>
    ) : SectionUi()
}
