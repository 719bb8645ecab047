package com.mirarel.features.shows.showsbyid

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.showsandcompilations.ShowsAndCompilationsFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.detailed.openCard
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shows of a buyer's ticket, opened from its card's activities: the planned and unplanned ones at first. */
@RunWith(RobolectricTestRunner::class)
class ShowsByIdTest {

    @Test
    fun aBuyersTicketListsItsOpenShows() {
        val (activity, card) = openCard(5002)
        card.click(R.id.activitiesList)
        waitUntil(what = "the shows and compilations") { activity.tabScreen is ShowsAndCompilationsFragment }
        waitUntil(what = "the ticket's unplanned show") { "Green Hill" in activity.find<ShowsByIdFragment>()?.view?.texts().orEmpty() }
        // Its canceled show is on another tab.
        assertFalse("Old Mill" in activity.find<ShowsByIdFragment>()!!.requireView().texts())
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
