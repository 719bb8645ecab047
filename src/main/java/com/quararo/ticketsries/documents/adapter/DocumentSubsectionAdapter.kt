/*
 * Lists a section's subsections through one delegate, passing the document click listener down to
 * it.
 */
package com.quararo.ticketsries.documents.adapter

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.documents.items.DocumentsSubsectionUi

class DocumentSubsectionAdapter(onDocumentClick: OnDocumentClickListener) : EasyAdapter<DocumentsSubsectionUi>(
	DocumentSubsectionDelegate(onDocumentClick)
)
