/*
 * Drives the app under Robolectric through scheduling a show from a new-building complex's own
 * actions rather than from the selection bar. After a new-buildings search, the first complex card
 * is long-pressed, and Schedule is picked from its action sheet along with a buyer's ticket. The
 * show's form then already holds the complex's single house, so the test only presses create and
 * waits for the form to close. It then scans the shows tab, scrolling as it polls, until the
 * client's name and the complex's name both appear. The "agent" backend wraps the class, and the
 * app is finished after each test.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.shows.detailedshows.DetailedShowsFragment
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.ticketselect.TicketSelectDialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A show of a new complex's house, scheduled from the complex's actions in the objects tab's search of new houses, for a ticket picked then, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CreateShowSelectNewHouseTest {

    @Test
    fun aComplexsScheduleShowMakesTheShowOfItsHouseForThePickedTicket() {
        // Uses the "agent" profile, the same one that startBackend starts for this class.
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        // Searches only after the new-buildings class is picked, so the list holds the complex the
        // next wait names.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the complexes") { activity.tabScreen is EstateListFragment && "River Towers" in activity.tabScreen!!.requireView().texts() }
        // The row at position 0 has to be laid out already; the card's root view is kept for the
        // long-press search below.
        val card = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList).findViewHolderForAdapterPosition(0)!!.itemView
        later()
        // The long-press goes to the first long-clickable view inside the card, because the card's
        // root itself may not take it.
        card.longClickable()!!.performLongClick()
        // Waits for the schedule entry's text, not just the sheet, so the click below finds an
        // entry to press.
        waitUntil(what = "the complex's actions") { activity.getString(R.string.shows_schedule) in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shows_schedule))
        waitUntil(what = "the buyer's open ticket") { "Lebedev Oleg" in activity.find<TicketSelectDialogFragment>()?.view?.texts().orEmpty() }
        activity.find<TicketSelectDialogFragment>()!!.clickText("Lebedev Oleg")
        // The complex's one house is chosen at once.
        val form = { activity.find<CreateShowSelectNewHouseFragment>() }
        // One row means the complex's only house was filled in without a selector; the lambda
        // fetches the form again on each poll.
        waitUntil(what = "the show's form with the complex's house") { form()?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 1 }
        form()!!.click(R.id.createBtn)
        // The form closing is the sign that the show was created; the shows tab is checked next.
        waitUntil(what = "the form closed") { form() == null }
        activity.clickTab(BottomTabs.SHOWS)
        // Polling calls showsListHolding repeatedly, so the list is scrolled a row further each
        // time until the show's row is visible.
        waitUntil(what = "the client's show of the complex in the shows tab") { activity.showsListHolding("Lebedev Oleg", "River Towers") }
    }

    /**
     * Whether the shows tab's list shows all [texts] (the client's name over the show's card, whose title is the complex's
     * name); else it scrolls one row further (from the top again after the last), so that waiting finds a row below.
     */
    private fun RootActivity.showsListHolding(vararg texts: String): Boolean {
        // False while the shows fragment or its list is absent, so the wait retries.
        val list = find<DetailedShowsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler) ?: return false
        // All texts must be found as substrings of shown texts, possibly in different views.
        if (list.texts().let { shown -> texts.all { text -> shown.any { text in it } } }) return true
        val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Wraps to 0 once the next index would reach the item count: with 3 items and the last
        // visible at 2, it scrolls to 0, otherwise to last + 1.
        list.scrollToPosition(if (last + 1 >= (list.adapter?.itemCount ?: 0)) 0 else last + 1)
        return false
    }

    /**
     * Depth-first search returning the view itself if it is long-clickable, else the first match
     * among its children in order, else null. For example, a card whose root is not long-clickable
     * but whose second child is gives that child.
     */
    private fun View.longClickable(): View? = takeIf { it.isLongClickable }
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).longClickable() } }

    /**
     * Finishes the app after each test; the next test signs in again.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
