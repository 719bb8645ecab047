/*
 * Supplies the ViewPager2 pages for the ads screen. setItems fixes the page count, and each page
 * is a new AdsListFragment built from its position and the ticket id.
 */
package com.mirarel.features.ads.generalads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.stuffs.contorls.BaseSegmentItem
import com.mirarel.features.ads.adslist.AdsListFragment

class AdsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val ticketId: Long,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items = mutableListOf<BaseSegmentItem>()

    fun setItems(items: List<BaseSegmentItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount() = items.size

    /**
     * Pages exist only for positions 0 and 1, and the position is passed on as the list mode. A
     * segment list longer than two makes position 2 throw.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AdsListFragment.newInstance(0, ticketId)
            1 -> AdsListFragment.newInstance(1, ticketId)
            else -> throw IllegalStateException()
        }
    }
}
