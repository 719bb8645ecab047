package com.mirarel.features.searchhistory

import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.searchhistory.detailed.DetailedSearchHistoryFragment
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

    /** Signs in, opens the history from the filter's history row and returns its list once it holds the user's searches. */
    private fun openHistory() = AppStart.signIn("agent").let { activity ->
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The filter's rows: a spacing, then the search history row.
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitUntil(what = "the history row") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil(what = "the search history") { activity.tabScreen is SearchHistoryFragment }
        val list = { activity.tabScreen!!.childFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.searchHistoryList) }
        // The stand-in holds one search of the user (2-room flats for sale from 5 to 8 million), listed with its filter's criteria.
        waitUntil(what = "the user's search") {
            (list()?.adapter as? PaginationAdapter)?.getItems()?.filterIsInstance<SearchHistoryPreviewUi>()?.map { it.id } == listOf(1L)
        }
        activity to list()!!
    }

    @Test
    fun theFiltersHistoryRowListsTheUsersSearches() {
        openHistory()
    }

    @Test
    fun aSearchOfTheHistoryOpensItsCriteria() {
        val (activity, list) = openHistory()
        val position = (list.adapter as PaginationAdapter).getItems().indexOfFirst { it is SearchHistoryPreviewUi }
        waitUntil(what = "the search's row") { list.findViewHolderForAdapterPosition(position) != null }
        later()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil(what = "the search's criteria") {
            activity.find<DetailedSearchHistoryFragment>()?.view?.texts().orEmpty().any { "8,000,000" in it }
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
