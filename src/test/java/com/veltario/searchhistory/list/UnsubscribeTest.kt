/*
 * Signs in as the manager and walks from the search filter through the search history to its
 * subscriptions tab, then opens the first subscription's criteria screen. There it presses the
 * subscribe control twice. After each press it polls the backend through the search history
 * interactor: first until no subscription is left, then until exactly one, for search 3, exists
 * again. The backend is started once for the class, and each test's app is finished after it.
 */
package com.veltario.searchhistory.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.searchhistory.SearchHistoryFragment
import com.mirarel.features.searchhistory.detailed.DetailedSearchHistoryFragment
import com.mirarel.features.searchhistory.list.SearchHistoryListFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.searchhistory.data.subscribe.SubscribePreviewUi
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.searchhistory.space.data.subscribes.SubscribesParams
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A subscription to a saved search ended by its user in a space city (x86 only: the start opens ObjectBox): the
 * subscription's notifications switched off on its criteria screen, the backend holds no subscription of the user;
 * switched on again, it holds a new one.
 */
@RunWith(RobolectricTestRunner::class)
class UnsubscribeTest {

    @Test
    fun aSubscriptionSwitchedOffEndsAndOnStartsAgain() {
        val activity = AppStart.signIn("manager")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Position 1 is the search history row, below a leading spacing row; the wait lets the
        // recycler lay it out before the click.
        waitUntil(what = "the history row") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil(what = "the search history") { activity.tabScreen is SearchHistoryFragment }
        later()
        activity.tabScreen!!.requireView().clickText("Search history subscriptions")
        // Assigned inside the polling lambda, so it stays a nullable var and needs !! after the
        // wait.
        var list: RecyclerView? = null
        waitUntil(what = "the manager's subscription") {
            // Of the tab's list fragments, takes the one whose adapter already holds a
            // subscription item; other lists, or one not loaded yet, keep the wait going.
            list = activity.tabScreen!!.childFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.searchHistoryList) }
                .firstOrNull { (it.adapter as PaginationAdapter).getItems().any { item -> item is SubscribePreviewUi } }
            list != null
        }
        val position = (list!!.adapter as PaginationAdapter).getItems().indexOfFirst { it is SubscribePreviewUi }
        waitUntil(what = "the subscription's row") { list!!.findViewHolderForAdapterPosition(position) != null }
        later()
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(com.veltario.searchhistory.R.id.cell).performClick()
        // Re-read on each call, so later uses get the criteria fragment's current view rather than
        // one captured earlier.
        val criteria = { activity.find<DetailedSearchHistoryFragment>()?.view }
        waitUntil(what = "the subscription's criteria") { criteria()?.texts().orEmpty().any { it.startsWith("Show x objects") } }
        later()
        criteria()!!.findViewById<View>(R.id.subscribe).performClick()
        // Taken from the criteria fragment's own injector scope; the cast fails the test if that
        // fragment is missing or has no injector.
        val interactor = (activity.find<DetailedSearchHistoryFragment>() as HasInjector).injector.scope.getInstance(SearchHistoryInteractor::class.java)
        // Each poll queries the backend anew with default parameters; an empty list means the
        // switch-off reached it.
        waitUntil(what = "the subscription ended") { interactor.getAllSubscribes(SubscribesParams()).blockingGet().isEmpty() }
        // Switched on again, the search is subscribed to anew (the backend's subscribe).
        later()
        criteria()!!.findViewById<View>(R.id.subscribe).performClick()
        // The list is compared whole, so a leftover or duplicate subscription keeps it waiting.
        waitUntil(what = "the new subscription") { interactor.getAllSubscribes(SubscribesParams()).blockingGet().map { it.searchHistoryId } == listOf(3L) }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("manager")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
