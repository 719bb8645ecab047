package com.mirarel.features.shows.createobjectsshow

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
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

/** A show of the flat selected in the objects tab's search, created for a client's ticket picked from the selection menu, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CreateObjectsShowTest {

    @Test
    fun theSelectionMenusCreateMakesAShowOfTheSelectedFlatForThePickedTicket() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        // The bar's menu button ignores a press within 2 s of the last one.
        later()
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_create))
        waitUntil(what = "the client's open ticket") { "Lebedev Oleg" in activity.find<TicketSelectDialogFragment>()?.view?.texts().orEmpty() }
        activity.find<TicketSelectDialogFragment>()!!.clickText("Lebedev Oleg")
        val form = { activity.find<CreateObjectsShowFragment>()?.view }
        waitUntil(what = "the show's form with the flat") { form()?.findViewById<RecyclerView>(R.id.estateList)?.adapter?.itemCount == 1 }
        later()
        form()!!.findViewById<View>(R.id.submitButton).performClick()
        waitUntil(what = "the form closed") { form() == null }
        activity.clickTab(BottomTabs.SHOWS)
        waitUntil(what = "the client's show of the flat in the shows tab") { activity.showsListHolding("Lebedev Oleg", "Lenina") }
    }

    /**
     * Whether the shows tab's list shows all [texts] (the client's name over the show's card, whose title is the object's
     * address); else it scrolls one row further (from the top again after the last), so that waiting finds a row below.
     */
    private fun RootActivity.showsListHolding(vararg texts: String): Boolean {
        val list = find<DetailedShowsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler) ?: return false
        if (list.texts().let { shown -> texts.all { text -> shown.any { text in it } } }) return true
        val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        list.scrollToPosition(if (last + 1 >= (list.adapter?.itemCount ?: 0)) 0 else last + 1)
        return false
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
