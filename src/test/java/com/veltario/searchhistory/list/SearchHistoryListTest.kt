package com.veltario.searchhistory.list

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.searchhistory.data.SearchHistoryPreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The search history as the old search filter's history button opens it for a user whose city is not a space city
 * (x86 only: the start opens ObjectBox): the user's saved searches from the backend, the latest first.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryListTest {

    private fun shownSearches(activity: com.mirarel.features.root.RootActivity): List<SearchHistoryPreviewUi> {
        activity.clickFilterRow(FilterElementKey.SEARCH_HISTORY)
        var shown = emptyList<SearchHistoryPreviewUi>()
        waitUntil(what = "the saved searches listed") {
            shown = (activity.tabScreen as? BaseSearchHistoryFragment)?.searchHistoryAdapter?.items
                ?.filterIsInstance<SearchHistoryPreviewUi>().orEmpty()
            shown.isNotEmpty()
        }
        return shown
    }

    @Test
    fun theHistoryButtonListsTheUsersSavedSearchesLatestFirst() {
        val shown = shownSearches(AppStart.signIn("oldagent")).map { it.name }
        // A saved search of object codes is named by its codes, one of a cadastral number by that number (after the
        // searches that other tests of the run made).
        assertEquals(SAVED, shown.takeLast(2))
    }

    @Test
    fun aSearchJustMadeLeadsTheHistory() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // The list's first page asks the backend to save the search (MainDelegate's Save-History).
        waitUntil(what = "the flats found") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topBarNavigationIcon).performClick()
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view != null }
        val shown = shownSearches(activity).map { it.name }
        assertTrue(shown.toString(), shown.size > 2 && shown.first() !in SAVED)
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        private val SAVED get() = listOf("${RuntimeEnvironment.getApplication().getString(R.string.shared_object_code)}: 1001, 1002", "Cadastral number: 66:41:0204016:10")

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
