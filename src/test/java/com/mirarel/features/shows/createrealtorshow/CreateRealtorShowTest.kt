/*
 * Searches the objects, opens the first object's card and its shows, and adds a realtor's show for
 * a ticket found by search. It records the shows list's item count before the create flow. It
 * passes only when the same adapter holds exactly one more item after the form closes. Views are
 * reached through the current tab screen and find, and each step is gated by waitUntil.
 */
package com.mirarel.features.shows.createrealtorshow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.shows.createrealtorshow.ticketsforselect.TicketForSelectFragment
import com.mirarel.features.shows.showsbyid.ShowsByIdFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A realtor's show of the agency's object: the object's shows schedule a realtor's show, the buyer's ticket is found
 * by its client's name, and the show, made with the ticket's realtor, is one more of the object's shows.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRealtorShowTest {

    @Test
    fun theBuyersTicketPickedMakesTheRealtorsShowOfTheObject() {
        val activity = AppStart.signIn()
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        // objectView of row 0 opens the object's card, whose texts include the shows label that
        // the next wait polls for.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        val shows = activity.getString(R.string.shared_shows)
        waitUntil(what = "the card's shows") { shows in (activity.tabScreen as? EstateFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.clickText(shows)
        // Waiting for the realtor's name puts the baseline count below after the list has loaded,
        // not before.
        waitUntil(what = "the object's planned show") { "Agent Test" in (activity.tabScreen as? ShowsByIdFragment)?.view?.texts().orEmpty() }
        val byObject = activity.tabScreen!!.requireView()
        // This is the baseline for the final check. One show too many or too few after the create
        // makes that check fail.
        val showsBefore = byObject.findViewById<RecyclerView>(R.id.content).adapter!!.itemCount
        // The create button once the shows have loaded: alone (in its create mode; the layout shows it before), or
        // beside the selection's while there are shows to come.
        val create = {
            byObject.findViewById<View>(R.id.showsButton).takeIf { it.isShown }?.findViewById(R.id.rightContainer)
                ?: byObject.findViewById<View>(R.id.createOrBackButton).takeIf { it.isShown && activity.getString(R.string.shared_create) in it.texts() }
        }
        // The create lambda tries the block beside the selection first. It falls back to the
        // standalone button only when that button shows the create label.
        waitUntil(what = "the shows' create button") { create() != null }
        later()
        create()!!.performClick()
        val realtor = activity.getString(R.string.shared_realtor)
        waitUntil(what = "the show types") { realtor in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        // Choosing the realtor label among the show types opens CreateRealtorShowFragment.
        activity.find<BottomSheetSelectorFragment>()!!.clickText(realtor)
        waitUntil(what = "the realtor's show form") { activity.find<CreateRealtorShowFragment>()?.view != null }
        val form = activity.find<CreateRealtorShowFragment>()!!
        form.click(R.id.ticketSelect)
        waitUntil(what = "the tickets' search") { activity.find<TicketForSelectFragment>()?.view != null }
        // The client's surname is typed into the top bar's search field, and the list's first row
        // is then read.
        activity.find<TicketForSelectFragment>()!!.requireView().findViewById<TopBarView>(R.id.topBar).search.setText("Zhukov")
        val tickets = activity.find<TicketForSelectFragment>()!!.requireView().findViewById<RecyclerView>(R.id.ticketsList)
        // The list must be shown, and one text of row 0 must contain the ticket number as a
        // substring.
        waitUntil(what = "the buyer's ticket") { tickets.isShown && tickets.findViewHolderForAdapterPosition(0)?.itemView?.texts().orEmpty().any { "5023" in it } }
        later()
        tickets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil(what = "the ticket and its realtor in the form") {
            // Three conditions must hold together: the search screen is gone, the form shows the
            // ticket number and the realtor name as whole texts, and the create button is enabled.
            activity.find<TicketForSelectFragment>() == null && form.requireView().texts().containsAll(listOf("5023", "Agent Test")) &&
                form.requireView().findViewById<View>(R.id.createButton).isEnabled
        }
        form.click(R.id.createButton)
        waitUntil(what = "the show among the object's shows") {
            // byObject was captured before the create flow and is reused, so this count comes from
            // the same list as the baseline.
            activity.find<CreateRealtorShowFragment>() == null && byObject.findViewById<RecyclerView>(R.id.content).adapter!!.itemCount == showsBefore + 1
        }
    }

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // This starts the backend once before the first test of the class.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
