/*
 * Drives the app under Robolectric from sign-in to a created show of a new-building complex, then
 * checks that the show reaches the shows tab. The agent picks the new-buildings class in the
 * search filter and searches. The first complex card is added to the selection, and Create is
 * chosen from the selection bar's menu for a buyer's ticket. The test then chooses the complex's
 * house in the show's form and submits it. Every step polls with waitUntil until the next screen
 * or view exists before touching it. The backend for the "agent" profile runs once around the
 * class, and the app is finished after each test.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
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

/** A show of the new complex selected in the objects tab's search of new houses, with its house picked, for a ticket picked from the selection menu, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CreateShowSelectNewComplexTest {

    @Test
    fun theSelectionMenusCreateMakesTheShowOfTheSelectedComplexsHouseForThePickedTicket() {
        // Signs in with the same "agent" profile that startBackend starts; each later screen is
        // looked up through this RootActivity.
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // Waits for the card separately, because the filter fragment can be the tab screen before
        // its view holds the new-building card.
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        later()
        // Chooses the new-buildings class before searching, so the results are those in which the
        // next wait looks for the complex.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // Checks both the screen type and the complex's name, since the list fragment can appear
        // before its results have loaded.
        waitUntil(what = "the complexes") { activity.tabScreen is EstateListFragment && "River Towers" in activity.tabScreen!!.requireView().texts() }
        val screen = activity.tabScreen!!.requireView()
        // Position 0 must be laid out, or findViewHolderForAdapterPosition gives null and the !!
        // fails; the row's first action button selects it, which brings up the selection bar.
        screen.findViewById<RecyclerView>(R.id.estateList).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        bar.button()!!.performClick()
        // A non-null view on the bottom sheet is taken as the sign that its entries can be clicked
        // by text.
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_create))
        // The ticket list loads on its own, so the test waits for the client's name to appear
        // before clicking it.
        waitUntil(what = "the buyer's open ticket") { "Kuznetsova Maria" in activity.find<TicketSelectDialogFragment>()?.view?.texts().orEmpty() }
        activity.find<TicketSelectDialogFragment>()!!.clickText("Kuznetsova Maria")
        // The show's form lists the selected complex, whose house is still to be chosen.
        val form = { activity.find<CreateShowSelectNewComplexFragment>() }
        val rows = { form()?.view?.findViewById<RecyclerView>(R.id.recycler) }
        // Requires exactly one row, the selected complex, showing its name; == true turns a null
        // form or list into false, so polling goes on.
        waitUntil(what = "the show's form with the complex") { rows()?.let { it.adapter?.itemCount == 1 && "River Towers" in it.texts() } == true }
        later()
        // The row's general-plan view opens the house selector that pickInSelector answers.
        rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectViewNewComplexGeneralPlanView).performClick()
        pickInSelector(activity, "Tower A")
        waitUntil(what = "the house chosen") { rows()!!.texts().any { "Tower A" in it } }
        form()!!.click(R.id.submitButton)
        // A null fragment means the submit was accepted and the form removed; if the form stays,
        // the wait fails.
        waitUntil(what = "the form closed") { form() == null }
        activity.clickTab(BottomTabs.SHOWS)
        // showsListHolding scrolls on each failed try, so repeated polling walks down the whole
        // list until the show's row comes into view.
        waitUntil(what = "the client's show of the complex in the shows tab") { activity.showsListHolding("Kuznetsova Maria", "River Towers") }
    }

    /**
     * Whether the shows tab's list shows all [texts] (the client's name over the show's card, whose title is the complex's
     * name); else it scrolls one row further (from the top again after the last), so that waiting finds a row below.
     */
    private fun RootActivity.showsListHolding(vararg texts: String): Boolean {
        // Returns false while the shows fragment or its list is missing, so waitUntil simply tries
        // again.
        val list = find<DetailedShowsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler) ?: return false
        // Each wanted text has to be a substring of some shown text, but the texts may sit in
        // different views of the row.
        if (list.texts().let { shown -> texts.all { text -> shown.any { text in it } } }) return true
        val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Example: with 10 items and the last visible at 4, it scrolls to 5; with the last visible
        // at 9, 9 + 1 >= 10, so it goes back to 0; a missing adapter counts as 0 items and also
        // gives 0.
        list.scrollToPosition(if (last + 1 >= (list.adapter?.itemCount ?: 0)) 0 else last + 1)
        return false
    }

    /**
     * Finishes the app after every test, and each test signs in again at its start.
     */
    @After
    fun finish() = AppStart.finish()

    /**
     * The backend starts before the first test of the class and stops after the last one.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
