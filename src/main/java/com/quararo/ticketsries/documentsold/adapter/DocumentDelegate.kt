/*
 * Binds one loaded document into an 80 by 80 square box. A picture, a file extension label or a
 * placeholder is shown, depending on the item. Taps are passed to the listener.
 */
package com.quararo.ticketsries.documentsold.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.models.data.ticket.documents.LoadedDocumentUi
import com.core.models.data.ticket.documents.isImage
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.image.square.setPlaceholder
import com.quararo.ticketsries.R

class DocumentDelegate(
    private val listener: OnDocumentClickListener
) : EasyDelegate<LoadedDocumentUi, LoadedDocumentUi, DocumentDelegate.DocumentViewHolder>() {

    /**
     * Always true, so this delegate takes every item in its adapter.
     */
    override fun isForViewType(item: LoadedDocumentUi): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): DocumentViewHolder {
        val view = SquareBoxView.make(parent.context, R.style.SquareBox80x80)
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(
        item: LoadedDocumentUi,
        holder: DocumentViewHolder,
        payloads: List<Any>
    ) = with(holder.view) {

        // The image check comes first, so an image document shows its picture even when it also
        // has an extension.
        if (item.isImage) {
            loadImage(item.link)
        } else if (item.extension != null){
            // The extension is read again with a safe call because it is a property of another
            // class and cannot be smart-cast after the null check.
            item.extension?.let(this::setFileExtension)
        } else {
            // A document with neither an image nor an extension falls back to the placeholder.
            setPlaceholder()
        }

        // The listener is set again on every bind, so a recycled box reports the item it now
        // shows, not an earlier one.
        setOnClickListener { listener.onDocumentClick(item) }
    }

    class DocumentViewHolder(val view: SquareBoxView) : RecyclerView.ViewHolder(view)
}
