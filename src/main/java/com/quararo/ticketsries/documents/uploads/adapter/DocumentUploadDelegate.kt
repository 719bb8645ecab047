/*
 * Binds an uploaded file row: a centred square box that shows an image preview or the file
 * extension, a loading state while uploading, and a top-right delete icon. A full bind sets state,
 * content and listeners. A bind carrying the uploading payload from the adapter's diff callback
 * only refreshes the loading state and the delete icon, and leaves the loaded preview untouched.
 */
package com.quararo.ticketsries.documents.uploads.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.image.square.SquareBoxState
import com.veltario.uikit.image.square.SquareBoxView
import com.quararo.ticketsries.R

internal class DocumentUploadDelegate(
    private val onClick: (DocumentUploadItem.Item) -> Unit,
    private val onDeleteClick: (Long) -> Unit
) : EasyDelegate<DocumentUploadItem, DocumentUploadItem.Item, DocumentUploadDelegate.Holder>() {
    class Holder(
        val squareBox: SquareBoxView,
        container: ViewGroup
    ) : RecyclerView.ViewHolder(container)

    override fun isForViewType(item: DocumentUploadItem): Boolean {
        return item is DocumentUploadItem.Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        // The delete icon is decorated once here; later binds only toggle whether it is enabled.
        val squareBox = SquareBoxView.make(parent.context, R.style.SquareBox) {
            decorateTopRightIcon {
                setDrawable(R.drawable.ic_cancel_filled, ColorDesc.iconWhite)
            }
        }
        val container = FrameLayout(parent.context)
        container.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(squareBox)
        squareBox.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.CENTER
        }
        return Holder(squareBox, container)
    }

    override fun onBindViewHolder(
        item: DocumentUploadItem.Item,
        holder: Holder,
        payloads: List<Any>
    ) {
        val state = if (item.isUploading) SquareBoxState.LOADING else SquareBoxState.USUAL
        when {
            // Payload binds skip bindDefault, so the click listeners from the previous full bind
            // stay in place; they hold that earlier item, which differs only in isUploading.
            payloads.contains(UPLOADING_STATE_PAYLOAD) -> {
                bindUploadingState(item, holder, state)
            }

            else -> {
                bindUploadingState(item, holder, state)
                bindDefault(item, holder)
            }
        }
    }

    private fun bindUploadingState(
        item: DocumentUploadItem.Item,
        holder: Holder,
        state: SquareBoxState
    ) {
        with(holder.squareBox) {
            setState(state)
            // Deleting is blocked for as long as isUploading is true.
            setTopRightIconEnabled(!item.isUploading)
        }
    }

    private fun bindDefault(item: DocumentUploadItem.Item, holder: Holder) {
        with(holder.squareBox) {
            // In-memory imageData takes priority over the uri for images; any other file shows
            // only its extension text.
            when {
                (item.isImage && item.imageData != null) -> loadImage(item.imageData)
                item.isImage -> loadImage(item.uri)
                else -> {
                    setFilename(item.extension)
                }
            }
            setOnClickListener { onClick(item) }
            setOnTopRightIconClickListener { onDeleteClick(item.id) }
        }
    }

    companion object {
        /**
         * Must match the adapter's payload string, because equality of the text is what routes a
         * bind to the payload branch.
         */
        private const val UPLOADING_STATE_PAYLOAD = "UPLOADING_STATE_PAYLOAD"
    }
}
