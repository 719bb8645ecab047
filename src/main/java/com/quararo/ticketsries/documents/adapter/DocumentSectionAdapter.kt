/*
 * Lists document sections, passing each SectionUi to whichever of its two delegates accepts it.
 * Both delegates share the same click listener.
 */
package com.quararo.ticketsries.documents.adapter

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.documents.items.SectionUi

class DocumentSectionAdapter(onDocumentClick: OnDocumentClickListener) : EasyAdapter<SectionUi>(
	DocumentSectionDelegate(onDocumentClick),
	DocumentSectionOtherDelegate(onDocumentClick)
)
