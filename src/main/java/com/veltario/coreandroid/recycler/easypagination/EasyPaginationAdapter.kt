/*
 * Extends PaginationAdapter so that an optional application banner can sit at the top of the list.
 * updateItems builds the row list from combineItems and puts the banner in front unless the
 * current first item is a stub or a loader. It then hands the result to the inner adapter's
 * replaceItems. The inner diff callback handles banner pairs itself and passes every other pair to
 * getDiffItemCallback.
 */
package com.veltario.coreandroid.recycler.easypagination

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.recycler.StubFashionDelegate
import com.veltario.coreandroid.recycler.StubFashionItem
import com.veltario.coreandroid.recycler.paginationadapter.FooterDelegate
import com.veltario.coreandroid.recycler.paginationadapter.HeaderDelegate
import com.veltario.coreandroid.recycler.paginationadapter.LoaderDelegate
import com.veltario.coreandroid.recycler.paginationadapter.LoaderItem
import com.veltario.coreandroid.recycler.paginationadapter.OtherViewDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.paginationadapter.PlaceholderDelegate
import com.veltario.coreandroid.recycler.paginationadapter.StubDelegate
import com.veltario.coreandroid.recycler.paginationadapter.StubItem
import com.veltario.uikit.banner.ApplicationBannerItemData

open class EasyPaginationAdapter(vararg delegates: AdapterDelegate<List<Any>>) : PaginationAdapter(*delegates) {

    /**
     * Banner shown at position 0. While it is null, updateItems adds nothing.
     */
    private var banner: ApplicationBannerItemData? = null

    private val innerDiffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is ApplicationBannerItemData && newItem is ApplicationBannerItemData ) {
                oldItem.banner == newItem.banner
            } else {
                // Any pair that is not two banners, including a banner against another item, goes
                // to the subclass callback. With no callback the items count as different, so
                // DiffUtil treats them as a removal plus an insertion.
                getDiffItemCallback()?.areItemsTheSame(oldItem, newItem) ?: false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is ApplicationBannerItemData && newItem is ApplicationBannerItemData ) {
                oldItem.banner == newItem.banner
            } else {
                getDiffItemCallback()?.areContentsTheSame(oldItem, newItem) ?: false
            }
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // Uses the subclass payload when there is one. Otherwise it falls back to the base
            // ItemCallback, whose default payload is null.
            return getDiffItemCallback()?.getChangePayload(oldItem, newItem) ?: super.getChangePayload(oldItem, newItem)
        }

    }

    override fun getInnerDiffItemCallback(): DiffUtil.ItemCallback<Any>?{
        return innerDiffItemCallback
    }

    override fun getInitialDelegates(): List<EasyDelegate<Any, out Any, out RecyclerView.ViewHolder>> {
        return mutableListOf(
            HeaderDelegate(),
            FooterDelegate(),
            StubDelegate(),
            StubFashionDelegate(),
            PlaceholderDelegate(),
            LoaderDelegate(),
            PageLoadingDelegate(),
            PageLoadingErrorDelegate(),
            OtherViewDelegate(),
            ApplicationBannerDelegate()
        )
    }

    override fun updateItems(withDiff: Boolean, async: Boolean, detectMoves: Boolean) {

        val result = combineItems()

        // Reads the first item of getItems(), not of result, so the check looks at the rows before
        // any banner is added.
        val firstItem = getItems().firstOrNull()

        // A list starting with LoaderItem gets no banner. A list starting with a data row gets the
        // banner at index 0, and every row shifts down by one. An empty list gives null, which
        // passes all three checks, so it gets the banner too.
        if (firstItem !is StubItem && firstItem !is LoaderItem && firstItem !is StubFashionItem) {
            banner?.let {
                result.add(0, it)
            }
        }

        adapter.replaceItems(
            items = result,
            withDiff = withDiff,
            async = async,
            detectMoves = detectMoves,
        )
    }
}
