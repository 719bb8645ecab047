package com.quararo.ticketsries.ticketsfilter

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.features.root.RootActivity
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.search.TicketsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tickets tab's filter, offered to a CRM manager of a space city (user manager). */
@RunWith(RobolectricTestRunner::class)
class TicketsFilterTest {

    /** The view with [id] that the tickets tab shows, if any. */
    private fun RootActivity.shownOnTickets(id: Int): View? = tabScreen?.view?.let(::views)?.firstOrNull { it.id == id && it.isShown }

    /** Signs the manager in and opens the tickets tab; returns once its page shows the tickets and the list's filter button. */
    private fun openTickets(): RootActivity {
        val activity = AppStart.signIn("manager")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the manager's tickets") {
            (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().containsAll(listOf("Zaitsev Roman", "Volkova Irina"))
        }
        waitUntil(what = "the list's filter button") { activity.shownOnTickets(R.id.ticketsListFilterCreateTicketButton) != null }
        return activity
    }

    @Test
    fun aFilterOfInterregionalTicketsCountsThemAndTheTabListsOnlyThem() {
        val activity = openTickets()
        later()
        views(activity.shownOnTickets(R.id.ticketsListFilterCreateTicketButton)!!).first { it.hasOnClickListeners() }.performClick()
        val interregional = activity.getString(R.string.shared_interregionals)
        var row: View? = null
        waitUntil(what = "the filter's interregional switch") {
            row = activity.shownFragments().filterIsInstance<SearchTicketsFilterFragment>().firstOrNull()?.view
                ?.let(::views)?.lastOrNull { it.hasOnClickListeners() && interregional in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        // The backend counts the tickets that the filter keeps; the button then shows them.
        val show = activity.shownFragments().filterIsInstance<SearchTicketsFilterFragment>().single().requireView().findViewById<View>(R.id.searchButton)
        // The count reads as words (the plural once held its own name); the empty filter's count may be shown first.
        waitUntil(what = "the filter's count of one ticket") { show.isEnabled && "Show x tickets 1" in show.texts() }
        later()
        show.performClick()
        // The tabs are counted again under the filter; the shown page stays and lists only the interregional ticket.
        waitUntil(what = "the interregional ticket alone") {
            (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().let { "Volkova Irina" in it && "Zaitsev Roman" !in it }
        }
    }

    @Test
    fun theTicketsPageShownAgainOffersTheFilterButtonWithoutThePlainCreateButton() {
        val activity = openTickets()
        // The user goes to the menu and back: the page's list is drawn anew from its presenter's state.
        activity.clickTab(BottomTabs.MENU)
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the manager's tickets and the list's filter button again") {
            (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().contains("Zaitsev Roman") &&
                activity.shownOnTickets(R.id.ticketsListFilterCreateTicketButton) != null
        }
        assertNull("the plain create button beside the filter button", activity.shownOnTickets(R.id.ticketsListCreateTicketButton))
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
