/*
 * Supplies the list delegate for spacer rows. It claims only Space items, builds a full-width
 * empty Space view, and binds nothing because the view has no content to update.
 */
package com.quararo.ticketsries.documents.uploads.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.quararo.ticketsries.R

class DocumentUploadSpaceDelegate :
    EasyDelegate<DocumentUploadItem, DocumentUploadItem.Space, DocumentUploadSpaceDelegate.Holder>() {

    override fun isForViewType(item: DocumentUploadItem): Boolean = item is DocumentUploadItem.Space

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        return Space(parent.context).apply {
            // The height is read in pixels from R.dimen.item_height_xxh when each holder is
            // created, and the width matches the parent.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.context.resources.getDimensionPixelSize(R.dimen.item_height_xxh))
        }.let { Holder(it) }
    }

    override fun onBindViewHolder(item: DocumentUploadItem.Space, holder: Holder, payloads: List<Any>) {}

    class Holder(private val view: View) : RecyclerView.ViewHolder(view)
}
