/*
 * Supplies a single-page, single-choice selector of document types for one ticket and reports the
 * chosen type's id. requestPage loads the ticket's types, adds an extra "another" item, sorts
 * everything by text and filters by the query. While it builds the items, it records each text
 * together with its id in values. sendResult later looks the selected text up in values, so a page
 * must be requested before a result can be sent.
 */
package com.quararo.ticketsries.documentsold.sharedocuments

import com.core.models.mnemonics.ticket.DocumentTypeAccessory
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.lowCase
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration

import io.reactivex.Single

class ShareDocumentConfiguration(
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val resourceManager: ResourceManager,
    override val params: ShareDocumentParams
) : SimpleConfiguration<ShareDocumentParams>() {

    override val isSinglePage: Boolean = true

    private val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.shared_document_type
    private val placeholderRes: Int = titleRes
    override val buttonTitleRes: Int = R.string.shared_upload
    override val buttonEnabled: Boolean = false

    // Maps the displayed item text to the document type id; the "other" item uses id 0
    private val values = mutableListOf<Pair<String, Long>>()

    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>> {
        val item = SimpleSelectorItem(resourceManager.getString(R.string.shared_another), null)
        // values grows on every call and is never cleared, so repeated requests add duplicate
        // pairs; sendResult takes the first pair whose text matches.
        values.add(Pair(item.text, 0L))
        return ticketDocumentsInteractor.getTypesByTicketId(params.ticketId)
            .map { types ->
                types.map { type ->
                    val accessory = type.accessory?.let { DocumentTypeAccessory[it] }
                    // A type whose accessory resolves is shown as "name (accessory text)", for
                    // example "Invoice (scan)"; otherwise only its name is shown.
                    val name = accessory?.let { "${type.name} (${resourceManager.getString(it.stringRes)})" } ?: type.name
                    values.add(Pair(name, type.id))
                    SimpleSelectorItem(name)
                }
            }
            .map { list ->
                val result = mutableListOf<SimpleSelectorItem>()
                result.addAll(list)
                result += item
                // The extra item is sorted in with the rest by text, so it is not always last.
                result.sortedBy { it.text }
            }
            .map { list ->
                list.filter { item ->
                    if (query.length >= 3) {
                        return@filter item.text.lowCase().contains(query, true)
                    } else {
                        return@filter true
                    }
                }
            }
    }

    override fun sendResult(selectedValue: SimpleSelectorItem) {
        val result = values
            .firstOrNull { value -> value.first == selectedValue.text }
        // Nothing is broadcast when no recorded text matches the selection.
        result?.let { ResultBroadcasters.sendResult(params.resultCode, result.second) }
    }
}
