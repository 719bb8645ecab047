/*
 * Supplies a fixed two-page pager for one id: page 0 shows items filtered by the stored showsBy
 * value and page 1 lists compilations for the same id.
 */
package com.mirarel.featureshalfold.showsandcompilations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quararo.ticketsries.compilationold.list.CompilationsListFragment
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.featureshalfold.shows.showsbyid.ShowsByIdFragment

class ShowsAndCompilationsAdapter(
    private val id: Long,
    private val showsBy: Int,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            // showsBy arrives as a plain Int and is turned back into a ShowsBy through getById
            // before it is passed to the page.
            ShowsByIdFragment.newInstance(id, ShowsBy.getById(showsBy), false)
        } else {
            CompilationsListFragment.newInstance(id)
        }
    }
}
