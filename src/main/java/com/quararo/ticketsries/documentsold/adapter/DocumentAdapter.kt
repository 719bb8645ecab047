/*
 * Shows a flat list of loaded documents, giving every item to a single DocumentDelegate that
 * reports clicks to the given listener.
 */
package com.quararo.ticketsries.documentsold.adapter

import com.core.models.data.ticket.documents.LoadedDocumentUi
import com.core.stuffs.android.recycler.EasyAdapter

class DocumentAdapter(
    onDocumentClick: OnDocumentClickListener
) : EasyAdapter<LoadedDocumentUi>(

    DocumentDelegate(onDocumentClick)
)
