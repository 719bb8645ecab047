/*
 * Pulls the link out of a loaded document response; the result is null when the document has none.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.documents.LoadedDocumentResponse

internal object CheckHasDocsLink : Function1<LoadedDocumentResponse, String?> {

    override fun invoke(document: LoadedDocumentResponse) = document.link

}
