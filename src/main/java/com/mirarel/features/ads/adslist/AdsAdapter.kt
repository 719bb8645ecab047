/*
 * Builds the paginated list adapter for the ads screen from four delegates. It also supplies a
 * DiffUtil callback that matches adverts by id and other items by equality, with payloads for
 * partial advert rebinds.
 */
package com.mirarel.features.ads.adslist

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.veltario.models.data.ads.AdvertPreviewUi
import com.mirarel.features.ads.adslist.delegates.AdvertDelegate
import com.mirarel.features.phonebook.delegates.HeaderDelegate

class AdsAdapter(
    myListener: AdvertDelegate.Listener,
    cellListener: CellDelegate.Listener?
) : PaginationAdapter(
    SpacingDelegate(),
    HeaderDelegate(),
    CellHeadlineDelegate(cellListener),
    AdvertDelegate(myListener)
) {

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is AdvertPreviewUi && newItem is AdvertPreviewUi) {
                // Adverts count as the same item when their ids match, so an advert with changed
                // fields is updated in place rather than removed and reinserted.
                oldItem.id == newItem.id
            } else {
                newItem == oldItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is AdvertPreviewUi && newItem is AdvertPreviewUi) {
                // Both branches use equals, so for adverts any field difference, including mode or
                // selection, marks the content as changed and leads to getChangePayload.
                newItem == oldItem
            } else {
                newItem == oldItem
            }
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return when {
                // Checked first, so a change to shouldShowControl or isSelected yields
                // ADVERT_PAYLOAD even when mode changed too.
                oldItem is AdvertPreviewUi && newItem is AdvertPreviewUi && (oldItem.shouldShowControl != newItem.shouldShowControl || oldItem.isSelected != newItem.isSelected) -> "ADVERT_PAYLOAD"
                // Reached only when control and selection are unchanged; other differences fall to
                // the base callback, which returns null and causes a full rebind.
                oldItem is AdvertPreviewUi && newItem is AdvertPreviewUi && (oldItem.mode != newItem.mode) -> "MODE_PAYLOAD"
                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
