/*
 * Serves the show pages to a ViewPager2: the page count follows the items list, while each page is
 * fixed by position. Position 0 gets DetailedShowsFragment.newInstance(1) and position 1 gets
 * newInstance(0). Any other position throws, so the list must hold at most two items.
 */
package com.mirarel.featuresold.shows

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.stuffs.contorls.BaseSegmentItem
import com.mirarel.featuresold.shows.detailedshows.DetailedShowsFragment

class ShowsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items: MutableList<BaseSegmentItem> = mutableListOf()

    fun setItems(items: List<BaseSegmentItem>) {
        // Replaces the whole list; the new size is read on the next getItemCount.
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DetailedShowsFragment.newInstance(1)
            1 -> DetailedShowsFragment.newInstance(0)
            else -> throw IllegalStateException()
        }
    }
}
