/*
 * Runs the old flow that makes a show from objects selected in the old list: sign in, search from
 * the filter, select the first flat, and choose create in the selection menu. The test then picks
 * the buyer's open ticket, checks that the show's form lists exactly the one selected flat,
 * submits, and looks for the buyer in the shows tab. The taller screen set by the class's
 * qualifier lets the list lay out its first row. Views are looked up again through lambdas on each
 * check, so dialogs that come and go are found fresh.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.shows.ShowsFragment
import com.quararo.ticketsries.ticketselectold.TicketSelectDialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A show of the objects selected in the old objects list, created for a ticket picked from the selection menu, for a user whose city is not a space city. */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class CreateObjectsShowTest {

    @Test
    fun theSelectionMenusCreateMakesAShowOfTheSelectedFlatForThePickedTicket() {
        val activity = AppStart.signIn("oldagent")
        // The filter screen must be current and show a label starting with "Show x objects "
        // before searching, so the search runs after that label has loaded.
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the old objects list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        // screen and list are read once, since the list screen stays current while the flat is
        // selected.
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        // findViewHolderForAdapterPosition returns null until row 0 is laid out, which here is the
        // flat of city 2.
        waitUntil(what = "the flat of city 2") { list.findViewHolderForAdapterPosition(0) != null }
        // The row's first action button selects the flat, and the selection bar then appears.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        // The selection bar's button opens the selection menu sheet.
        bar.button()!!.performClick()
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the selection menu") { sheet() != null }
        // Create in the menu leads to the ticket picker.
        sheet()!!.clickText(activity.getString(R.string.shared_create))
        val tickets = { activity.supportFragmentManager.all().filterIsInstance<TicketSelectDialogFragment>().firstOrNull()?.view }
        waitUntil(what = "the buyer's open ticket") { "Smirnova Olga" in tickets()?.texts().orEmpty() }
        later()
        // The open ticket is chosen by its buyer's name.
        tickets()!!.clickText("Smirnova Olga")
        val form = { activity.supportFragmentManager.all().filterIsInstance<CreateObjectsShowFragment>().firstOrNull()?.view }
        // The form's list holds the selected flat (its adapter is read).
        waitUntil(what = "the show's form with the flat") { form()?.findViewById<RecyclerView>(R.id.estateList)?.adapter?.itemCount == 1 }
        later()
        // Submitting needs the form to list the selected flat, which the wait above checked as one
        // row.
        form()!!.findViewById<View>(R.id.submitButton).performClick()
        waitUntil(what = "the form closed") { form() == null }
        // The new show is checked in the shows tab, which is opened only after the form has
        // closed.
        activity.clickTab(BottomTabs.SHOWS)
        waitUntil(what = "the new show's buyer in the shows tab") {
            // The tab must be the shows screen and list the buyer "Smirnova Olga".
            activity.tabScreen is ShowsFragment && "Smirnova Olga" in activity.tabScreen!!.requireView().texts()
        }
    }

    /**
     * Called after each test, even a failed one.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Starts one backend for the class's tests as "oldagent".
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        // Stops that backend after all the class's tests.
        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
