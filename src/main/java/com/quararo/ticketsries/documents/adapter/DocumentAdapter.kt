/*
 * Lists document previews through a single delegate that accepts every item and reports taps to
 * the given listener.
 */
package com.quararo.ticketsries.documents.adapter

import com.core.models.space.data.tickets.documents.DocumentPreviewUi
import com.core.stuffs.android.recycler.EasyAdapter

class DocumentAdapter(onDocumentClick: OnDocumentClickListener) : EasyAdapter<DocumentPreviewUi>(
	DocumentDelegate(onDocumentClick)
)
