/*
 * Supplies the two pages of a ViewPager2 pager for one id. Position 0 is a shows list with its own
 * top bar turned off, and every other position is a compilations list for the same id.
 */
package com.mirarel.featuresold.showsandcompilations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quararo.ticketsries.compilationold.list.CompilationsListFragment
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdFragment

internal class ShowsAndCompilationsAdapter(
  private val id: Long,
  private val showsBy: Int,
  fragmentManager: FragmentManager,
  lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

  /**
   * Fixed at two, matching the two entries of CompilationShowsSegments in
   * ShowsAndCompilationsFragment.
   */
  override fun getItemCount(): Int = 2

  override fun createFragment(position: Int): Fragment {
    return if (position == 0) {
      ShowsByIdFragment.newInstance(
        id = id,
        showsBy = ShowsBy.getById(showsBy),
        showTopBar = false,
      )
    } else {
      CompilationsListFragment.newInstance(id)
    }
  }
}
