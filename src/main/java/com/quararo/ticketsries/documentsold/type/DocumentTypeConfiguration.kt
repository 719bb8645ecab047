/*
 * Supplies a single-page, single-choice list of the document types for one ticket, plus an extra
 * "another" entry. requestPage fetches the types for params.ticketId through the interactor and
 * turns each one into a RadioCellElement labelled with its name and any accessory text. It then
 * appends the extra cell, sorts the cells by label and filters them by the query.
 */
package com.quararo.ticketsries.documentsold.type

import com.core.models.mnemonics.ticket.DocumentTypeAccessory
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.lowCase
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class DocumentTypeConfiguration(
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val resourceManager: ResourceManager,
    override val params: DocumentTypeParams
) : Configuration<DocumentTypeParams>() {

    override val mode: ChoiceMode
        get() = ChoiceMode.SINGLE_WITH_EXIT

    override val withHeaders: Boolean
        get() = false

    override val titleRes: Int?
        get() = R.string.shared_document_type

    override val hintRes: Int?
        get() = R.string.shared_document_type

    override val isSinglePage: Boolean
        get() = true

    /**
     * Each call for page 1 runs getTypesByTicketId again and rebuilds the cells, and the query is
     * applied in memory to that list.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        if (page == 1) {
            ticketDocumentsInteractor
                .getTypesByTicketId(params.ticketId)
                .map { list ->
                    list.map { type ->
                        // The accessory label is appended only when the type has a known accessory
                        val name = type.accessory?.let { DocumentTypeAccessory.get(it) }
                            ?.let { "${type.name} (${resourceManager.getString(it.stringRes)})" }
                            ?: type.name
                        RadioCellElement(type.id, name)
                    }
                }
                .map {
                    // The extra cell has id 0L and a localized label. It is added before sorting,
                    // so it lands among the types by its text rather than at the end.
                    it + RadioCellElement(
                        0L,
                        resourceManager.getString(R.string.shared_another)
                    )
                }
                .map {
                    // sortedBy compares the raw label strings, so the order is case-sensitive:
                    // "Zeta" sorts before "alpha".
                    it.sortedBy { cell -> cell.firstText.toString() }
                }.map {
                    // Filtering starts only from three characters of the query
                    it.filter { cell ->
                        if (query.length >= 3) {
                            // Both the label and the query go through lowCase before contains. A
                            // two-character query such as "pa" keeps every cell.
                            cell.firstText.toString().lowCase().contains(query.lowCase())
                        } else true
                    }
                } as Single<List<Any>>
        } else {
            // Only page 1 carries data, and any later page is empty, which matches isSinglePage.
            Single.just(listOf())
        }
}
