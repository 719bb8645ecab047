package com.mirarel.features.searchhistory

import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.searchhistory.list.SearchHistoryListFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.searchhistory.data.SearchHistoryPreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history of a user in a space city, opened from the objects tab's search filter. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    @Test
    fun theFiltersHistoryRowListsTheUsersSearches() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The filter's rows: a spacing, then the search history row.
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitUntil(what = "the history row") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil(what = "the search history") { activity.tabScreen is SearchHistoryFragment }
        val searches = { activity.tabScreen!!.childFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>().firstOrNull() }
        // The stand-in holds one search of the user (2-room flats for sale), listed with its filter's criteria.
        waitUntil(what = "the user's search") {
            val rows = searches()?.view?.findViewById<RecyclerView>(R.id.searchHistoryList)?.adapter as? PaginationAdapter
            rows?.getItems()?.filterIsInstance<SearchHistoryPreviewUi>()?.map { it.id } == listOf(1L)
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
