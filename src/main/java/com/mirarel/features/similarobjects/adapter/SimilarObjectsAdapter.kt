/*
 * Builds the similar-objects list from a single SimilarObjectDelegate and supplies the diff rules
 * used when the list changes. Rows are matched by object id and redrawn when their contents
 * differ. When only the selection flag changed, a payload asks the delegate for a light rebind.
 */
package com.mirarel.features.similarobjects.adapter

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi

class SimilarObjectsAdapter(listener: SimilarObjectDelegate.Listener) :
    EasyAdapter<SimilarObjectPreviewUi>(
        SimilarObjectDelegate(listener)
    ) {

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<SimilarObjectPreviewUi> =
        object : DiffUtil.ItemCallback<SimilarObjectPreviewUi>() {

            override fun areItemsTheSame(
                oldItem: SimilarObjectPreviewUi,
                newItem: SimilarObjectPreviewUi
            ): Boolean =
                oldItem.objectPreviewUi.id == newItem.objectPreviewUi.id

            override fun areContentsTheSame(
                oldItem: SimilarObjectPreviewUi,
                newItem: SimilarObjectPreviewUi
            ): Boolean = oldItem == newItem

            override fun getChangePayload(
                oldItem: SimilarObjectPreviewUi,
                newItem: SimilarObjectPreviewUi
            ): Any? {
                // Example: old and new differ only by isSelectObject, false to true.
                // newItem.setSelected(false) then equals oldItem, so the selection payload is
                // returned. If another field such as a title also changed, equality fails, and the
                // default null payload causes a full bind.
                val onlySelectionDiffers =
                    oldItem.objectPreviewUi.isSelectObject != newItem.objectPreviewUi.isSelectObject &&
                        oldItem == newItem.setSelected(oldItem.objectPreviewUi.isSelectObject)
                return when (onlySelectionDiffers) {
                    false -> super.getChangePayload(oldItem, newItem)
                    true -> SELECTED_PAYLOAD
                }
            }
        }

    private companion object {
        private const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
    }
}
