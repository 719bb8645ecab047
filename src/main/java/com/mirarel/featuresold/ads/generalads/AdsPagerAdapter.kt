/*
 * Supplies the pager pages: the page count comes from the segment items given to setItems, and
 * each page is an ad list fragment built from its index and the estate object id.
 */
package com.mirarel.featuresold.ads.generalads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.stuffs.contorls.BaseSegmentItem
import com.mirarel.featuresold.ads.adslist.AdsListFragment

class AdsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val objectId: Long
): FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items = mutableListOf<BaseSegmentItem>()

    /**
     * The items are only counted; their contents do not choose which fragment a page gets.
     */
    fun setItems(items: List<BaseSegmentItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Positions 0 and 1 pass their own index to newInstance; any other position throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AdsListFragment.newInstance(0, objectId)
            1 -> AdsListFragment.newInstance(1, objectId)
            else -> throw IllegalStateException()
        }
    }

}
