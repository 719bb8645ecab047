/*
 * Adapter delegate for a subsection of the old documents screen. It takes every
 * DocumentsSubsectionUi and draws it in DocumentSectionDelegate's section layout and holder. On
 * each bind it sets the title and puts a new DocumentAdapter with the subsection's documents into
 * the nested recycler, without any divider decoration.
 */
package com.quararo.ticketsries.documentsold.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.quararo.ticketsries.R
import com.quararo.ticketsries.documentsold.items.DocumentsSubsectionUi

/**
 * A subsection of a documents section: its title, then its documents.
 */
class DocumentSubsectionDelegate(
    private val onDocumentClick: OnDocumentClickListener
) : EasyDelegate<DocumentsSubsectionUi, DocumentsSubsectionUi, DocumentSectionDelegate.SectionViewHolder>() {

    /**
     * Returns true for every item, since each item of this list type is a subsection.
     */
    override fun isForViewType(item: DocumentsSubsectionUi): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): DocumentSectionDelegate.SectionViewHolder =
        DocumentSectionDelegate.SectionViewHolder(parent.inflate(R.layout.item_ticket_document_section))

    override fun onBindViewHolder(
        item: DocumentsSubsectionUi,
        holder: DocumentSectionDelegate.SectionViewHolder,
        payloads: List<Any>
    ) {
        holder.documentSectionTitle.decorateTextFirst { setText(item.title) }
        // A new adapter on every bind keeps a reused holder from showing an earlier subsection's
        // documents.
        DocumentAdapter(onDocumentClick).apply {
            holder.documentSectionRecycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@apply
            }
            replaceItems(item.documents)
        }
    }
}
