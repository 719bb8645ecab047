/*
 * Paginated adapter for the ads list that combines spacing, header, headline cell and advert
 * delegates. Its diffing keys adverts by uplexrObjectId. A change in button visibility or object
 * selection returns "ADVERT_PAYLOAD" so the advert row can update partly. Other item types fall
 * back to plain equality, both for identity and for content.
 */
package com.mirarel.featuresold.ads.adslist

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.dorroro.ads.data.domain.AdsDataUi
import com.mirarel.features.phonebook.delegates.HeaderDelegate
import com.mirarel.featuresold.ads.adslist.delegates.AdvertDelegate

class AdsAdapter(
    private val myListener: AdvertDelegate.Listener,
    cellListener: CellDelegate.Listener,
): PaginationAdapter(
    SpacingDelegate(),
    HeaderDelegate(),
    CellHeadlineDelegate(cellListener),
    AdvertDelegate(myListener),
) {

    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // The type check uses the imported AdsDataUi from the domain package, not the class of
            // the same name in this package.
            return if(oldItem  is AdsDataUi && newItem is AdsDataUi) {
                oldItem.uplexrObjectId == newItem.uplexrObjectId
            } else newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if(oldItem  is AdsDataUi && newItem is AdsDataUi) {
                newItem == oldItem
            } else newItem == oldItem
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {

            if (oldItem is AdsDataUi && newItem is AdsDataUi) {
                // The payload is returned whenever either flag differs. Otherwise the default null
                // payload leads to a full rebind of the row.
                if ((oldItem.shouldShowButton != newItem.shouldShowButton) ||
                    oldItem.isSelectObject != newItem.isSelectObject
                )
                    return "ADVERT_PAYLOAD"

            }

            return super.getChangePayload(oldItem, newItem)
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> {
        return diffItemCallback
    }
}
