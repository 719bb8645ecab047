/*
 * Supplies the pager's two pages for one id: position 0 is the shows list with its own top bar
 * hidden, and any other position is the compilations list, with the id passed as its ticket.
 */
package com.mirarel.features.showsandcompilations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quararo.ticketsries.compilation.list.CompilationsListFragment
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.features.shows.showsbyid.ShowsByIdFragment

class ShowsAndCompilationsAdapter(
    private val id: Long,
    private val showsBy: Int,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Two pages, matching the SHOWS and COMPILATION segment ids 0 and 1 in the fragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {

        0 -> ShowsByIdFragment.newInstance(id = id, showsBy = ShowsBy.getById(showsBy), showTopBar = false)

        else -> CompilationsListFragment.newInstance(ticketId = id)

    }

}
