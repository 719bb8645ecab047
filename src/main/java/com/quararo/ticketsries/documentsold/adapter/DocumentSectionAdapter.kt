/*
 * Lists the top-level document sections through two delegates, which EasyAdapter picks between per
 * item; both share one document click listener.
 */
package com.quararo.ticketsries.documentsold.adapter

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.documentsold.items.SectionUi

class DocumentSectionAdapter(
    onDocumentClick: OnDocumentClickListener
) : EasyAdapter<SectionUi>(

    DocumentSectionDelegate(onDocumentClick),
    DocumentSectionOtherDelegate(onDocumentClick)
)
