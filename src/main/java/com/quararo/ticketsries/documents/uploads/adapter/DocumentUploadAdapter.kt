/*
 * Feeds a RecyclerView with document-upload rows through four delegates and tells DiffUtil how to
 * compare them. Uploaded files are matched by id and compared field by field, while other entries
 * use plain equality. When an uploaded file changes only in its isUploading flag, the callback
 * returns a string payload that DocumentUploadDelegate recognises, so the row redraws only its
 * loading state instead of reloading the image or filename.
 */
package com.quararo.ticketsries.documents.uploads.adapter

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import java.util.Arrays

class DocumentUploadAdapter(
    onAddPhotoClick: () -> Unit,
    onClick: (DocumentUploadItem.Item) -> Unit,
    onDeleteClick: (Long) -> Unit
) : EasyAdapter<DocumentUploadItem>(
    DocumentUploadBigAddButtonDelegate(onAddPhotoClick),
    DocumentUploadAddButtonDelegate(onAddPhotoClick),
    DocumentUploadDelegate(onClick, onDeleteClick),
    DocumentUploadSpaceDelegate(),
) {
    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<DocumentUploadItem> =
        object : DiffUtil.ItemCallback<DocumentUploadItem>() {
            override fun areItemsTheSame(
                oldItem: DocumentUploadItem,
                newItem: DocumentUploadItem
            ): Boolean {
                // Uploaded files are matched by id, so a file whose upload state or preview
                // changes is animated as a change to the same row, not as a remove and an insert.
                return if (newItem is DocumentUploadItem.Item && oldItem is DocumentUploadItem.Item) {
                    newItem.id == oldItem.id
                } else {
                    newItem == oldItem
                }
            }

            override fun areContentsTheSame(
                oldItem: DocumentUploadItem,
                newItem: DocumentUploadItem
            ): Boolean {
                return if (newItem is DocumentUploadItem.Item && oldItem is DocumentUploadItem.Item) {
                    newItem.isContentEquals(oldItem)
                } else {
                    newItem == oldItem
                }
            }

            override fun getChangePayload(
                oldItem: DocumentUploadItem,
                newItem: DocumentUploadItem
            ): Any? {
                // Runs only for items whose contents differ. When only isUploading changed, a
                // payload is returned so the row redraws just its loading state.
                return if (newItem is DocumentUploadItem.Item && oldItem is DocumentUploadItem.Item
                    && newItem.isUploadPayloads(oldItem)
                ) UPLOADING_STATE_PAYLOAD
                else super.getChangePayload(oldItem, newItem)
            }
        }
}

/**
 * Must equal the constant in DocumentUploadDelegate, which detects the payload by comparing it
 * with its own copy.
 */
private const val UPLOADING_STATE_PAYLOAD = "UPLOADING_STATE_PAYLOAD"

/**
 * Arrays are compared element by element when both exist; two null imageData values both hash to 0
 * and count as equal.
 */
private fun DocumentUploadItem.Item.isContentEquals(
    old: DocumentUploadItem.Item
): Boolean =
    id == old.id &&
            uri == old.uri &&
            name == old.name &&
            isUploading == old.isUploading &&
            extension == old.extension &&
            isImage == old.isImage &&
            (if (imageData != null && old.imageData != null) imageData.contentEquals(old.imageData)
            else (imageData?.hashCode() ?: 0) == (old.imageData?.hashCode() ?: 0))

/**
 * Example: old has isUploading=true, new has false and the same other fields; copying new with
 * isUploading=true makes it equal old, so this returns true.
 */
private fun DocumentUploadItem.Item.isUploadPayloads(
    old: DocumentUploadItem.Item
) = isUploading != old.isUploading && copy(isUploading = old.isUploading).isContentEquals(old)
