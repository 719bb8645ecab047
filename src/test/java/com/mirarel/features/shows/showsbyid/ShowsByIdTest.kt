/*
 * Covers two ways of opening the list of a ticket's shows. In one, a buyer's ticket card is opened
 * through openCard and its activities opened. The test then waits for an unplanned show while
 * checking that a canceled one is absent from the first tab. In the other, the default user
 * searches, opens the first flat's card and follows its shows entry. That list must name the
 * realtor together with the buyer's realtor label.
 */
package com.mirarel.features.shows.showsbyid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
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

/**
 * The shows of a ticket: a buyer's, opened from its card's activities (the planned and unplanned ones at first), and a
 * seller's object's, opened from the object's card (each with the buyer's realtor).
 */
@RunWith(RobolectricTestRunner::class)
class ShowsByIdTest {

    @Test
    fun aBuyersTicketListsItsOpenShows() {
        // openCard gives the activity and the ticket's card for ticket 5002.
        val (activity, card) = openCard(5002)
        // The activities list opens the shows and compilations screen, in which the shows list is
        // nested.
        card.click(R.id.activitiesList)
        waitUntil(what = "the shows and compilations") { activity.tabScreen is ShowsAndCompilationsFragment }
        // Looks the shows list up with find, since it sits inside the shows and compilations
        // screen rather than being the tab screen.
        waitUntil(what = "the ticket's unplanned show") { "Green Hill" in activity.find<ShowsByIdFragment>()?.view?.texts().orEmpty() }
        // Its canceled show is on another tab.
        assertFalse("Old Mill" in activity.find<ShowsByIdFragment>()!!.requireView().texts())
    }

    @Test
    fun anObjectsCardListsTheShowsOfItsObjectWithTheBuyersRealtor() {
        // Signs in with the default profile, matching the default backend that startBackend
        // starts.
        val activity = AppStart.signIn()
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        // Clicking the object view of row 0 opens the flat's card.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        val shows = activity.getString(R.string.shared_shows)
        // The safe cast keeps the wait polling while the tab screen is still the list.
        waitUntil(what = "the card's shows") { shows in (activity.tabScreen as? EstateFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.clickText(shows)
        val buyer = activity.getString(R.string.shows_realtor_buyer)
        // containsAll needs both texts as exact entries: the realtor's name and the localized
        // buyer's realtor label.
        waitUntil(what = "the object's planned show") {
            (activity.tabScreen as? ShowsByIdFragment)?.view?.texts().orEmpty().containsAll(listOf("Agent Test", buyer))
        }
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
