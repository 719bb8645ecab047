/*
 * Binds each document preview to a square box view. An image preview loads from its URL, and any
 * other preview shows its file extension. Taps are forwarded to the listener.
 */
package com.quararo.ticketsries.documents.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.space.data.tickets.documents.DocumentPreviewUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.image.square.SquareBoxView
import com.quararo.ticketsries.R

class DocumentDelegate(private val listener: OnDocumentClickListener) :
	EasyDelegate<DocumentPreviewUi, DocumentPreviewUi, DocumentDelegate.DocumentViewHolder>() {

	/**
	 * Accepts every preview, since DocumentAdapter registers no other delegate.
	 */
	override fun isForViewType(item: DocumentPreviewUi): Boolean = true

	override fun onCreateViewHolder(parent: ViewGroup): DocumentViewHolder {
		return DocumentViewHolder(SquareBoxView.make(parent.context, R.style.SquareBox80x80))
	}

	override fun onBindViewHolder(
		item: DocumentPreviewUi,
		holder: DocumentViewHolder,
		payloads: List<Any>
	) {
		holder.view.run {
			if (item.isImage) {
				loadImage(item.url)
			} else {
				setFileExtension(item.extension)
			}
			// The click listener is set again on each bind, so a recycled view reports the item it
			// now shows.
			setOnClickListener {
				listener.onDocumentClick(item)
			}
		}
	}

	class DocumentViewHolder(val view: SquareBoxView) : RecyclerView.ViewHolder(view)
}
