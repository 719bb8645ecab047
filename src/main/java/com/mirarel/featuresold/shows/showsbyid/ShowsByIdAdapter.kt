/*
 * Shows show cards in a paged list, matching rows by id so that a change to the selection alone
 * rebinds only part of a row.
 */
package com.mirarel.featuresold.shows.showsbyid

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.mirarel.featuresold.shows.detailedshows.adapter.ShowsCardDelegate

class ShowsByIdAdapter(private val listener: ShowsCardDelegate.Listener) : PaginationAdapter(ShowsCardDelegate(listener)) {

  override fun getDiffItemCallback() = diffItemCallback

  private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {

    // Rows that are not show items never match here, so DiffUtil removes and inserts them instead
    // of moving or updating them.
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
      oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    // Only the selection flag changed: rebind with a partial payload
    override fun getChangePayload(oldItem: Any, newItem: Any) =
      if (oldItem is ShowItemPreviewUi &&
        newItem is ShowItemPreviewUi &&
        oldItem.isSelected != newItem.isSelected
      ) {
        "SELECTED_PAYLOAD"
      } else {
        // Any other change uses the default payload, which leads to a full rebind of the row.
        super.getChangePayload(oldItem, newItem)
      }
  }
}
