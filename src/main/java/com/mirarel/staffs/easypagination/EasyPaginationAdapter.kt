/*
 * Extends PaginationAdapter with two optional extra rows: an application banner kept at the top
 * and an arbitrary view inserted at a chosen index. Both setters store their value and rebuild the
 * list synchronously through updateItems. That method takes the base list from combineItems, adds
 * the extras unless the current first item is a stub or a loader, and hands the result to the
 * inner adapter. A custom diff callback compares banner rows by their banner value and passes
 * every other pair to the base class callback.
 */
package com.mirarel.staffs.easypagination

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.client.stuffs.android.recycler.adapter.easypagination.ApplicationBannerDelegate
import com.veltario.coreandroid.recycler.StubFashionDelegate
import com.veltario.coreandroid.recycler.StubFashionItem
import com.veltario.coreandroid.recycler.paginationadapter.FooterDelegate
import com.veltario.coreandroid.recycler.paginationadapter.HeaderDelegate
import com.veltario.coreandroid.recycler.paginationadapter.LoaderDelegate
import com.veltario.coreandroid.recycler.paginationadapter.LoaderItem
import com.veltario.coreandroid.recycler.paginationadapter.OtherView
import com.veltario.coreandroid.recycler.paginationadapter.OtherViewDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.paginationadapter.PlaceholderDelegate
import com.veltario.coreandroid.recycler.paginationadapter.StubDelegate
import com.veltario.coreandroid.recycler.paginationadapter.StubItem
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerItemData

open class EasyPaginationAdapter(vararg delegates: AdapterDelegate<List<Any>>) :
    PaginationAdapter(*delegates) {

    ///     Баннер приложения.
    private var banner: ApplicationBannerItemData? = null

    /**
     * Holds the view wrapped as an OtherView, which OtherViewDelegate renders, together with its
     * target index in the combined list. A new call replaces the old pair.
     */
    private var inListBanner: Pair<OtherView, Int>? = null

    ///     Переопределяем для сравнения баннеров приложения.
    private val innerDiffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Two banner rows count as the same only when their banner values are equal, so
            // changing the banner shows as a remove plus an insert rather than an update.
            return if (oldItem is ApplicationBannerItemData && newItem is ApplicationBannerItemData) {
                oldItem.banner == newItem.banner
            } else {
                // If the base class gives no callback, every pair is reported as different, so
                // DiffUtil replaces rows instead of updating them in place.
                getDiffItemCallback()?.areItemsTheSame(oldItem, newItem) ?: false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is ApplicationBannerItemData && newItem is ApplicationBannerItemData) {
                oldItem.banner == newItem.banner
            } else {
                getDiffItemCallback()?.areContentsTheSame(oldItem, newItem) ?: false
            }
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            getDiffItemCallback()?.let {
                val payload = it.getChangePayload(oldItem, newItem)
                if (payload != null) {
                    return payload
                }
            }
            // With no base payload, this falls back to ItemCallback's default, which returns null
            // and so causes a full rebind.
            return super.getChangePayload(oldItem, newItem)
        }
    }

    override fun getInnerDiffItemCallback(): DiffUtil.ItemCallback<Any>? = innerDiffItemCallback

    override fun getInitialDelegates(): MutableList<EasyDelegate<Any, out Any, out RecyclerView.ViewHolder>> {
        // ApplicationBannerDelegate and OtherViewDelegate match the two extra row types this class
        // inserts into the list.
        return mutableListOf<EasyDelegate<Any, out Any, out RecyclerView.ViewHolder>>(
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

    /** A view shown among the rows at [position] (e.g. a promo banner), while the list has rows there. */
    fun setInListBanner(view: View, position: Int) {
        inListBanner = OtherView(view) to position
        updateItems(withDiff = true, async = false, detectMoves = false)
    }

    fun setApplicationBanner(applicationBanner: ApplicationBannerItemData) {
        // An Empty banner, or one whose visibility is false, clears the stored banner, so the next
        // update removes its row.
        banner = if (applicationBanner.banner !is ApplicationBanner.Empty
            && applicationBanner.banner.visibility
        ) {
            applicationBanner
        } else {
            null
        }
        updateItems(withDiff = true, async = false, detectMoves = false)
    }

    override fun updateItems(withDiff: Boolean, async: Boolean, detectMoves: Boolean) {
        val itemsToUpdate = combineItems()

        /// Баннер помещаем на нулевую позицию, если первый элемент
        /// не заглушка и не индикатор загрузки.
        val firstItemPlaceholder = items.firstOrNull()
        // The check reads items, the current list, not itemsToUpdate. An empty list gives null,
        // which passes, so the banner is still added on its own.
        if (firstItemPlaceholder !is StubItem
            && firstItemPlaceholder !is LoaderItem
            && firstItemPlaceholder !is StubFashionItem
        ) {
            // Inserted only when the list already has more rows than position. With 5 rows and
            // position 5, the view is left out rather than appended.
            inListBanner?.let { (view, position) ->
                if (itemsToUpdate.size > position) itemsToUpdate.add(position, view)
            }
            // Added after the in-list view, which pushes that view down by one: with position 2 it
            // ends at index 3.
            banner?.let {
                itemsToUpdate.add(0, it)
            }
        }

        adapter.replaceItems(itemsToUpdate, withDiff, async, detectMoves)
    }

}
