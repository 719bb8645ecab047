/*
 * Pager adapter for the shows tabs. Its page count is the size of the last list passed to
 * setItems. Only positions 0 and 1 create pages, each a DetailedShowsFragment, and any other
 * position throws.
 */
package com.mirarel.features.shows

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.core.stuffs.contorls.BaseSegmentItem
import com.mirarel.features.shows.detailedshows.DetailedShowsFragment

class ShowsPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items: MutableList<BaseSegmentItem> = mutableListOf()

    fun setItems(items: List<BaseSegmentItem>) {
        // Clears the list before copying, so calling this again replaces the items instead of
        // appending to them.
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        // The page is chosen by position alone; the stored items only set the count, so a third
        // item would reach the throwing branch.
        return when (position) {
            0 -> DetailedShowsFragment.newInstance(1)
            1 -> DetailedShowsFragment.newInstance(0)
            else -> throw IllegalStateException()
        }
    }
}
