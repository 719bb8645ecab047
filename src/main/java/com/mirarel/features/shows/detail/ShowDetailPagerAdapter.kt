/*
 * Supplies the detail screen's pages: the item list only sets how many pages exist, while each
 * page's content is chosen by position.
 */
package com.mirarel.features.shows.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.core.stuffs.contorls.BaseSegmentItem
import com.mirarel.features.shows.contacts.ShowsContactsFragment
import com.mirarel.features.shows.detail.status.ShowDetailStatusFragment

class ShowDetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val showId: Long,
    private val isCustomerShow: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items: MutableList<BaseSegmentItem> = mutableListOf()

    /**
     * Replaces the list rather than appending, so repeated calls never grow the count.
     */
    fun setItems(items: List<BaseSegmentItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount() = items.size

    /**
     * Position 0 gives the status page and 1 the contacts page; any higher position throws, so
     * setItems must receive at most two items.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ShowDetailStatusFragment.newInstance(showId, isCustomerShow)
        1 -> ShowsContactsFragment.newInstance(
            showId,
            isCustomerShow
        )
        else -> throw IllegalStateException()
    }
}
