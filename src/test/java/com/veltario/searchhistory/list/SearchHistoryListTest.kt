package com.veltario.searchhistory.list

import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.searchhistory.data.SearchHistoryPreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search history as the old search filter's history button opens it for a user whose city is not a space city
 * (x86 only: the start opens ObjectBox): the user's saved searches from the backend, the latest first.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryListTest {

    @Test
    fun theHistoryButtonListsTheUsersSavedSearchesLatestFirst() {
        val activity = AppStart.signIn("oldagent")
        activity.clickFilterRow(FilterElementKey.SEARCH_HISTORY)

        var shown = emptyList<String>()
        waitUntil(what = "the saved searches listed") {
            shown = (activity.tabScreen as? BaseSearchHistoryFragment)?.searchHistoryAdapter?.items
                ?.filterIsInstance<SearchHistoryPreviewUi>()?.map { it.name }.orEmpty()
            shown.isNotEmpty()
        }
        // A saved search of object codes is named by its codes, one of a cadastral number by that number.
        assertEquals(listOf("shared_object_code: 1001, 1002", "Cadastral number: 66:41:0204016:10"), shown)
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
