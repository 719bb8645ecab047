/*
 * Offers a single-page list of document types for one ticket and broadcasts the chosen type's id.
 * requestPage loads the types from the interactor's cache and records each title with its id in
 * values. It then returns text-only selector items. sendResult maps the chosen item's text back
 * through values to an id and sends it under params.resultCode, so it can only find a match after
 * requestPage has run.
 */
package com.quararo.ticketsries.selectors.sharedocuments

import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration

import io.reactivex.Single

class ShareDocumentConfiguration(
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val resourcesManager: ResourceManager,
    override val params: ShareDocumentParams,
) : SimpleConfiguration<ShareDocumentParams>() {

    override val buttonEnabled: Boolean = false
    /**
     * Title-to-id pairs filled by requestPage; selector items carry only text, so this is how
     * sendResult recovers an id.
     */
    private val values = mutableListOf<Pair<String, Long>>()

    override val isSinglePage: Boolean = true
    val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.shared_document_type
    val placeholderRes: Int = R.string.shared_document_type
    override val buttonTitleRes: Int = R.string.shared_upload

    private val uncategorizedTitleRes = resourcesManager.getString(R.string.shared_uncategorized)

    override fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>> {
        return ticketDocumentsInteractor.getDocumentTypesFromCache(params.ticketId)
            .map {
                // The uncategorized entry is recorded with id -1 and placed ahead of the
                // alphabetically sorted types.
                val uncategorized = SimpleSelectorItem(uncategorizedTitleRes).also {
                    values.add(Pair(uncategorizedTitleRes, -1L))
                }
                val types = buildList {
                    for (type in it) {
                        values.add(Pair(type.title, type.id))
                        add(SimpleSelectorItem(type.title))
                    }
                }.sortedBy(SimpleSelectorItem::text)

                return@map listOf(uncategorized, *types.toTypedArray())
            }
            .map { items ->
                items.filter { query.length < 3 || it.text.contains(query, ignoreCase = true) }
            }
    }

    override fun sendResult(selectedValue: SimpleSelectorItem) {
        // Matching is by display text, so when titles repeat the first recorded pair supplies the
        // id; with no match nothing is sent.
        val item = values
            .firstOrNull { it.first == selectedValue.text }
            ?: return

        ResultBroadcasters.sendResult(params.resultCode, item.second)
    }
}
