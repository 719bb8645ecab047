/*
 * Holds the data for one documents block row: an id, a title, the documents to list, and loaded,
 * required and mortgage-online flags that the block delegate reads on each bind.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import com.core.models.data.ticket.documents.LoadedDocumentUi

/**
 * Setters are private; every field is set from the constructor.
 */
class DocumentsBlockElement(
    docId: Long = 0L,
    title: String,
    isLoaded: Boolean = false,
    documents: List<LoadedDocumentUi>,
    isMortgageOnline: Boolean = false,
    isRequired: Boolean = false
) {
    var docId = docId
        private set
    var title = title
        private set
    var isLoaded = isLoaded
        private set
    var documents = documents
        private set
    var isMortgageOnline = isMortgageOnline
        private set
    var isRequired = isRequired
        private set
}
