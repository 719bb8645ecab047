package com.veltario.searchhistory.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchhistory.SearchHistoryFragment
import com.mirarel.features.searchhistory.detailed.DetailedSearchHistoryFragment
import com.mirarel.features.searchhistory.list.SearchHistoryListFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.searchhistory.data.subscribe.SubscribePreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The subscriptions to saved searches of a user in a space city (x86 only: the start opens ObjectBox): the search
 * history's subscriptions tab lists the user's own subscriptions with their clients, and a subscription opens its
 * search's criteria.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsListTest {

    /** Signs in, opens the search history's subscriptions tab and returns it once it lists the user's subscriptions. */
    private fun openSubscriptions() = AppStart.signIn("agent").let { activity ->
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The filter's rows: a spacing, then the search history row.
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitUntil(what = "the history row") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil(what = "the search history") { activity.tabScreen is SearchHistoryFragment }
        later()
        activity.tabScreen!!.requireView().clickText("Search history subscriptions")

        var shown = emptyList<SubscribePreviewUi>()
        waitUntil(what = "the user's subscriptions") {
            shown = activity.tabScreen!!.childFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>()
                .flatMap { (it.view?.findViewById<RecyclerView>(R.id.searchHistoryList)?.adapter as? PaginationAdapter)?.getItems().orEmpty() }
                .filterIsInstance<SubscribePreviewUi>()
            shown.isNotEmpty()
        }
        // Only the agent's subscription (31, for the client Ivanova Anna), not another user's.
        assertEquals(listOf(31L to "Ivanova Anna"), shown.map { it.id to it.clientFio })
        activity
    }

    @Test
    fun theSubscriptionsTabListsTheUsersSubscriptions() {
        openSubscriptions()
    }

    @Test
    fun aSubscriptionOpensItsCriteria() {
        val activity = openSubscriptions()
        val list = activity.tabScreen!!.childFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>()
            .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.searchHistoryList) }
            .first { (it.adapter as PaginationAdapter).getItems().any { item -> item is SubscribePreviewUi } }
        val position = (list.adapter as PaginationAdapter).getItems().indexOfFirst { it is SubscribePreviewUi }
        waitUntil(what = "the subscription's row") { list.findViewHolderForAdapterPosition(position) != null }
        later()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(com.veltario.searchhistory.R.id.cell).performClick()
        waitUntil(what = "the subscription's criteria") {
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
