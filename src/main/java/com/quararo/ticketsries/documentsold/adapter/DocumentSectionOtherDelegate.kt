/*
 * Adapter delegate that draws the OtherDocuments section of the old documents screen. It matches
 * only that SectionUi subtype and inflates the section layout into DocumentSectionDelegate's
 * holder. Each bind sets the title and then replaces the nested recycler's layout manager and
 * adapter with new ones. The nested list gets a divider and the section's documents. Taps on
 * documents go to the listener given to the constructor.
 */
package com.quararo.ticketsries.documentsold.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.documentsold.items.SectionUi
import com.quararo.ticketsries.documentsold.items.SectionUi.OtherDocuments

/**
 * The section of documents without a category: its title, then the documents listed flat.
 */
class DocumentSectionOtherDelegate(
    private val onDocumentClick: OnDocumentClickListener
) : EasyDelegate<SectionUi, OtherDocuments, DocumentSectionDelegate.SectionViewHolder>() {

    override fun isForViewType(item: SectionUi): Boolean = item is OtherDocuments

    override fun onCreateViewHolder(parent: ViewGroup): DocumentSectionDelegate.SectionViewHolder =
        DocumentSectionDelegate.SectionViewHolder(parent.inflate(R.layout.item_ticket_document_section))

    override fun onBindViewHolder(
        item: OtherDocuments,
        holder: DocumentSectionDelegate.SectionViewHolder,
        payloads: List<Any>
    ) {
        holder.documentSectionTitle.decorateTextFirst { setText(item.title) }
        // Building the adapter anew on each bind means a reused holder cannot show the documents
        // of its previous section.
        DocumentAdapter(onDocumentClick).apply {
            holder.documentSectionRecycler.run {
                layoutManager = LinearLayoutManager(context)
                for (i in 0 until itemDecorationCount) {
                    removeItemDecorationAt(i)
                }
                // The divider takes viewTypes from this bind's adapter and uses spacing_h as its
                // spacing.
                addItemDecoration(CustomDividerItemDecoration(context, viewTypes, R.dimen.spacing_h))
                adapter = this@apply
            }
            // The documents are handed over only after the adapter is set on the recycler.
            replaceItems(item.documents)
        }
    }
}
