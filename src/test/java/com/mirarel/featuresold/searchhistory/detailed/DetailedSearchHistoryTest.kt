package com.mirarel.featuresold.searchhistory.detailed

import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.clickFilterRow
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved search of the old search history, which its row opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class DetailedSearchHistoryTest {

    @Test
    fun aSavedSearchOpensWithItsParametersAndTheCountOfItsObjects() {
        val activity = AppStart.signIn("oldagent")
        activity.clickFilterRow(FilterElementKey.SEARCH_HISTORY)
        waitUntil(what = "the saved search") { "Cadastral number: 66:41:0204016:10" in activity.tabScreen?.view?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().clickText("Cadastral number: 66:41:0204016:10")
        val detail = { activity.supportFragmentManager.all().filterIsInstance<DetailedSearchHistoryFragment>().firstOrNull()?.view }
        waitUntil(what = "the saved search's parameter and count") {
            detail()?.texts().orEmpty().let { texts -> "66:41:0204016:10" in texts && texts.any { it.startsWith("Show x objects ") } }
        }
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
