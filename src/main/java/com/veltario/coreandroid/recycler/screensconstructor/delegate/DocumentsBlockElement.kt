package com.veltario.coreandroid.recycler.screensconstructor.delegate

import com.core.models.data.ticket.documents.LoadedDocumentUi

/**
 * Setters are private. Reading title or documents before they are set throws.
 */
class DocumentsBlockElement {
    var docId = 0L
        private set
    lateinit var title: String
        private set
    var isLoaded = false
        private set
    lateinit var documents: List<LoadedDocumentUi>
        private set
    var isMortgageOnline = false
        private set
    var isRequired = false
        private set
}
