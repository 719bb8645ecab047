/*
 * Binds a SectionUi.DocumentsSection row made of a title cell and a nested vertical list of
 * subsections. On each bind it builds a fresh DocumentSubsectionAdapter, sets up the nested
 * recycler's layout and divider, attaches the adapter and then fills it with the section's
 * subsections. Document taps from the nested list go to the same listener the outer adapter was
 * given.
 */
package com.quararo.ticketsries.documentsold.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.documentsold.items.SectionUi

class DocumentSectionDelegate(
    private val onDocumentClick: OnDocumentClickListener
) : EasyDelegate<SectionUi, SectionUi.DocumentsSection, DocumentSectionDelegate.SectionViewHolder>() {

    /**
     * Claims only DocumentsSection items; any other SectionUi is left for the adapter's other
     * delegate.
     */
    override fun isForViewType(item: SectionUi): Boolean =
        item is SectionUi.DocumentsSection

    override fun onCreateViewHolder(parent: ViewGroup): SectionViewHolder {
        val view = parent.inflate(R.layout.item_ticket_document_section)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(
        item: SectionUi.DocumentsSection,
        holder: SectionViewHolder,
        payloads: List<Any>
    ): Unit = with(holder) {

        documentSectionTitle.decorateTextFirst {
            setText(item.title)
        }

        // A new inner adapter is made on every bind, so a recycled holder never keeps the previous
        // section's subsections.
        DocumentSubsectionAdapter(onDocumentClick).also { adapter ->
            documentSectionRecycler.run {
                // Each bind also sets a new LinearLayoutManager, giving the nested list a vertical
                // layout.
                layoutManager = LinearLayoutManager(context)

                (0 until itemDecorationCount).forEach { index ->
                    removeItemDecorationAt(index)
                }

                // The divider is built from this bind's adapter view types, so it has to be added
                // after the adapter exists.
                addItemDecoration(
                    CustomDividerItemDecoration(
                        context,
                        adapter.viewTypes,
                        R.dimen.spacing_h
                    )
                )

                // The adapter is attached before replaceItems, so the nested list shows the
                // subsections as soon as they are set.
                this.adapter = adapter
            }

            adapter.replaceItems(item.subSections)
        }
    }

    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are found once per holder, not on every bind.
         */
        val documentSectionTitle: CellViewV2 = view.findViewById(R.id.documentSectionTitle)
        val documentSectionRecycler: RecyclerView = view.findViewById(R.id.documentSectionRecycler)
    }
}
