/*
 * Supplies the two news pages to the pager. Position 0 creates the list with false, and any other
 * position (here only 1) creates it with true. The count must stay in step with the two
 * NewsSegments entries.
 */
package com.mirarel.featuresold.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirarel.featuresold.news.list.NewsListFragment

class NewsContainerPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        NewsListFragment.newInstance(position != 0)
}
