/*
 * Supplies the ViewPager2 pages for the search history tabs. The page count is set from outside,
 * and each page is a list fragment.
 */
package com.mirarel.features.searchhistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirarel.features.searchhistory.list.SearchHistoryListFragment

class SearchHistoryAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var count = 0

    fun setItemsCount(itemsCount: Int) {
        this.count = itemsCount
    }

    override fun getItemCount(): Int = count

    /**
     * The created fragment receives true only for position 0, and false for every later page.
     */
    override fun createFragment(position: Int): Fragment = SearchHistoryListFragment.newInstance(position == 0)
}
