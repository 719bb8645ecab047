/*
 * Checks the search history screen reached from the objects tab's filter in three ways. The list
 * must load the user's searches, a tapped search must open its criteria, and a search just run
 * must be subscribable. openHistory does the shared navigation and returns the activity with the
 * history's RecyclerView, either signing in itself or reusing an activity the caller has already
 * driven. Each step waits on UI or interactor state through waitUntil, since fragments and lists
 * fill asynchronously. A backend for the agent user runs for the whole class, and the app is
 * finished after each test.
 */
package com.mirarel.features.searchhistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.searchhistory.detailed.DetailedSearchHistoryFragment
import com.mirarel.features.searchhistory.list.SearchHistoryListFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.searchhistory.data.SearchHistoryPreviewUi
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.searchhistory.space.data.SearchHistoryParams
import com.veltario.searchhistory.space.data.subscribes.SubscribesParams
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history of a user in a space city, opened from the objects tab's search filter. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    /** Signs in, opens the history from the filter's history row and returns its list once it holds the user's searches. */
    private fun openHistory(activity: RootActivity = AppStart.signIn("agent")) = run {
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The filter's rows: a spacing, then the search history row.
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // findViewHolderForAdapterPosition returns null until the row is bound and laid out, so
        // the tap waits for it.
        waitUntil(what = "the history row") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil(what = "the search history") { activity.tabScreen is SearchHistoryFragment }
        // Read again on each call because the list fragment is a child of the history screen that
        // may not exist yet; the result is null until it has a view.
        val list = { activity.tabScreen!!.childFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.searchHistoryList) }
        // The stand-in holds one search of the user (2-room flats for sale from 5 to 8 million), listed with its filter's
        // criteria after those made in the run.
        waitUntil(what = "the user's search") {
            (list()?.adapter as? PaginationAdapter)?.getItems()?.filterIsInstance<SearchHistoryPreviewUi>()?.lastOrNull()?.id == 1L
        }
        // Returned as a pair so callers can destructure it; the list is non-null here because the
        // wait above passes only once its adapter holds the user's search.
        activity to list()!!
    }

    @Test
    fun theFiltersHistoryRowListsTheUsersSearches() {
        // Passes as soon as openHistory's own waits pass; nothing more is asserted.
        openHistory()
    }

    @Test
    fun aSearchOfTheHistoryOpensItsCriteria() {
        val (activity, list) = openHistory()
        // The first search preview, skipping any items of other types the paginated list holds
        // before it.
        val position = (list.adapter as PaginationAdapter).getItems().indexOfFirst { it is SearchHistoryPreviewUi }
        waitUntil(what = "the search's row") { list.findViewHolderForAdapterPosition(position) != null }
        later()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil(what = "the search's criteria") {
            // 8,000,000 is the upper price bound of the user's search, so its appearance shows
            // that the detailed screen was filled from that search.
            activity.find<DetailedSearchHistoryFragment>()?.view?.texts().orEmpty().any { "8,000,000" in it }
        }
    }

    @Test
    fun aSearchJustMadeIsSubscribedToWithItsCriteria() {
        val activity = AppStart.signIn("agent")
        // The filter's search button is pressed only once its objects' count label shows, so the
        // filter has loaded its count first.
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // The results screen replaces the filter in the tab, and it is taken as ready once its top
        // bar's back icon exists.
        waitUntil(what = "the objects found") { activity.tabScreen !is SearchFilterFragment && activity.tabScreen?.view?.findViewById<View>(R.id.topBarNavigationIcon) != null }
        later()
        // Back to the filter, from which openHistory reopens the history on this same activity.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topBarNavigationIcon).performClick()
        val (_, list) = openHistory(activity)
        // The search just made leads the history; the user holds no subscription to it nor to its criteria.
        waitUntil(what = "the search's row") { list.findViewHolderForAdapterPosition(0)?.itemView?.hasOnClickListeners() == true }
        later()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val criteria = { activity.find<DetailedSearchHistoryFragment>()?.view }
        waitUntil(what = "the search's switch") { criteria()?.texts().orEmpty().any { it.startsWith("Show x objects") } }
        // Before the tap, the screen must not say that a subscription exists and the button must
        // be enabled, so the subscription checked later comes from this tap.
        assertFalse(activity.getString(R.string.search_history_already_have_subscription) in criteria()!!.texts())
        assertTrue(criteria()!!.findViewById<View>(R.id.subscribe).isEnabled)
        later()
        criteria()!!.findViewById<View>(R.id.subscribe).performClick()
        // The interactor is taken from the scope the detailed screen is injected from, so the
        // checks go through what the screen itself uses.
        val interactor = (activity.find<DetailedSearchHistoryFragment>() as HasInjector).injector.scope.getInstance(SearchHistoryInteractor::class.java)
        // blockingGet waits for the request, and first() takes the head of the user's history,
        // which the comment above places as the search just made.
        val search = interactor.getMySearchHistory(SearchHistoryParams()).blockingGet().first()
        waitUntil(what = "the subscription to the search, with its criteria") {
            // Polled because the subscribe request completes asynchronously; the wait passes once
            // a subscription refers to that search's id and carries a filter equal to the search's
            // own.
            interactor.getAllSubscribes(SubscribesParams()).blockingGet().any { it.searchHistoryId == search.id && it.filter == search.filter }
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
