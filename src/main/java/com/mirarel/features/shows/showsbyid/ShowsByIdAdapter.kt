/*
 * Supplies the pagination adapter, which renders items through the shows card delegate, with a
 * diff callback that matches show items by id and compares them by equality. When a changed show
 * item's selection flag differs, a selection payload is returned, even if other fields changed
 * too.
 */
package com.mirarel.features.shows.showsbyid

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.mirarel.features.shows.detailedshows.adapter.ShowsCardDelegate

class ShowsByIdAdapter(listener: ShowsCardDelegate.Listener) : PaginationAdapter(ShowsCardDelegate(listener)) {

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        // Items that are not show items never match, so DiffUtil treats them as removed and
        // inserted.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi && oldItem.id == newItem.id)

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        // DiffUtil calls this only for same-id items whose contents differ.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return if (oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi) {

                if (oldItem.isSelected != newItem.isSelected) "SELECTED_PAYLOAD" else super.getChangePayload(oldItem, newItem)

            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> {
        return diffItemCallback
    }
}
