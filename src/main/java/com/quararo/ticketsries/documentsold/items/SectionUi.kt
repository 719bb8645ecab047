/*
 * Models the two kinds of document section: a titled list of subsections, or a titled flat list of
 * documents.
 */
package com.quararo.ticketsries.documentsold.items

import com.core.models.data.ticket.documents.LoadedDocumentUi

sealed class SectionUi {

    data class DocumentsSection(val title: String, val subSections: List<DocumentsSubsectionUi>) :
        SectionUi()

    data class OtherDocuments(val title: String, val documents: List<LoadedDocumentUi>) :
        SectionUi()
}
