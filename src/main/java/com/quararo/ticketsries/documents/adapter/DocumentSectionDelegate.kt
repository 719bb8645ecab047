/*
 * Shows a DocumentsSection as a titled cell above a nested vertical list of its subsections. Each
 * bind sets the title and builds a fresh DocumentSubsectionAdapter with the shared click listener.
 * It then resets the nested recycler's layout manager and divider, attaches the adapter and fills
 * it with the section's subsections. As a result, taps on any nested document reach the same
 * OnDocumentClickListener.
 */
package com.quararo.ticketsries.documents.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.documents.items.SectionUi
import com.quararo.ticketsries.documents.items.SectionUi.DocumentsSection

class DocumentSectionDelegate(private val onDocumentClick: OnDocumentClickListener) :
	EasyDelegate<SectionUi, DocumentsSection, DocumentSectionDelegate.SectionViewHolder>() {

	/**
	 * Accepts only DocumentsSection, leaving every other SectionUi item to the other delegate
	 * registered alongside it.
	 */
	override fun isForViewType(item: SectionUi): Boolean = item is DocumentsSection


	override fun onCreateViewHolder(parent: ViewGroup): SectionViewHolder {
		return SectionViewHolder(parent.inflate(R.layout.item_ticket_document_section))
	}

	override fun onBindViewHolder(
		item: DocumentsSection,
		holder: SectionViewHolder,
		payloads: List<Any>,
	) {
		holder.apply {
			itemView.run {
				documentSectionTitle.decorateTextFirst {
					setText(item.title)
				}
				// A new nested adapter on every bind means a recycled holder never keeps the
				// previous section's subsections.
				DocumentSubsectionAdapter(onDocumentClick).apply {
					documentSectionRecycler.run {
						layoutManager = LinearLayoutManager(context)
						// Drop decorations left from a previous bind before adding the divider again
						for (i in 0 until itemDecorationCount) {
							removeItemDecorationAt(i)
						}
						// viewTypes comes from the new nested adapter, so the divider is built for
						// that adapter's item types.
						addItemDecoration(CustomDividerItemDecoration(context, viewTypes, R.dimen.spacing_h))
						adapter = this@apply
					}
					replaceItems(item.subSections)
				}
			}
		}
	}

	class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val documentSectionTitle: CellViewV2 = view.findViewById(R.id.documentSectionTitle)
		val documentSectionRecycler: RecyclerView = view.findViewById(R.id.documentSectionRecycler)
	}
}
