/*
 * Supplies ViewPager2 pages for the show detail screen. The page count follows the list passed to
 * setItems, while each position maps to a fixed fragment, status at 0 and contacts at 1, both
 * built from the same show id, event id and customer flag.
 */
package com.mirarel.featuresold.shows.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.stuffs.contorls.BaseSegmentItem
import com.mirarel.featuresold.shows.contacts.ShowsContactsFragment
import com.mirarel.featuresold.shows.detail.status.ShowDetailStatusFragment

internal class ShowDetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val showId: Long,
    private val eventId: Long,
    private val isCustomerShow: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val items = ArrayList<BaseSegmentItem>()

    /**
     * Replaces the list, so the page count becomes the size of the new list.
     */
    fun setItems(items: List<BaseSegmentItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any position above 1 throws, so setItems must get at most two items.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ShowDetailStatusFragment.newInstance(showId, eventId, isCustomerShow)
            1 -> ShowsContactsFragment.newInstance(showId, eventId, isCustomerShow)
            else -> throw IllegalStateException()
        }
    }
}
