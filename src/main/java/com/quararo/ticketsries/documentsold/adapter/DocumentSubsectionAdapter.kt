/*
 * Lists the subsections inside one document section through a single DocumentSubsectionDelegate,
 * which passes document taps on to the listener.
 */
package com.quararo.ticketsries.documentsold.adapter

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.documentsold.items.DocumentsSubsectionUi

class DocumentSubsectionAdapter(
    onDocumentClick: OnDocumentClickListener
) : EasyAdapter<DocumentsSubsectionUi>(

    DocumentSubsectionDelegate(onDocumentClick)
)
