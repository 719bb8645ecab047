/*
 * Offers a single-choice list of a ticket's document types. One call reads the cached types for
 * params.ticketId and turns each into a radio cell keyed by its id. The cells are then filtered by
 * the search query and sorted by title.
 */
package com.quararo.ticketsries.selectors.documents

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class DocumentTypeConfiguration(
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    override val params: DocumentTypeParams
) : Configuration<DocumentTypeParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_document_type
    override val hintRes = R.string.shared_document_type
    override val withHeaders = false
    override val withLoader = false
    override val isSinglePage = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Only page 1 carries data. Any other page number gets an empty list, so the whole result
        // comes from this one call.
        if (page != 1) return Single.just(listOf())
        return ticketDocumentsInteractor.getDocumentTypesFromCache(params.ticketId)
            .map { types ->
                types.map { type ->
                    RadioCellElement(
                        type.id,
                        type.title
                    )
                }
            }
            .map { list: List<RadioCellElement> ->
                // The query only filters once it has at least 3 characters
                list.filter {
                    when {
                        // This is a case-insensitive substring match on the title. With the query
                        // "pas" a "Passport" cell stays, while with "pa" every cell stays.
                        query.length >= 3 -> it.firstText.toString().contains(query, true)
                        else -> true
                    }
                }
            }
            .map<List<Any>> { list: List<RadioCellElement> ->
                list.sortedBy { it.firstText.toString() }
            }
    }

}
