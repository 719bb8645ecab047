package com.mirarel.featuresold.shows.createshowselectnewcomplex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.shows.createshowselectnewhouse.CreateShowSelectNewHouseFragment
import com.quararo.ticketsries.ticketselectold.TicketSelectDialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A show of complexes of the old list of new houses (those selected, or one's own schedule action) for a ticket picked then, for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class CreateShowSelectNewComplexTest {

    /** The old list of new houses: the complexes of the user's city. */
    private fun openComplexes() = AppStart.signIn("oldagent").also { activity ->
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the complexes") { activity.tabScreen is EstateListFragment && "Green Park" in activity.tabScreen!!.requireView().texts() }
    }

    /** Picks the buyer's open ticket in the ticket picker. */
    private fun com.mirarel.features.root.RootActivity.pickTicket() {
        val tickets = { supportFragmentManager.all().filterIsInstance<TicketSelectDialogFragment>().firstOrNull()?.view }
        waitUntil(what = "the buyer's open ticket") { "Smirnova Olga" in tickets()?.texts().orEmpty() }
        later()
        tickets()!!.clickText("Smirnova Olga")
    }

    @Test
    fun theSelectionMenusCreateListsTheSelectedComplexForThePickedTicket() {
        val activity = openComplexes()
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        bar.button()!!.performClick()
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the selection menu") { sheet() != null }
        sheet()!!.clickText(activity.getString(R.string.shared_create))
        activity.pickTicket()
        // The show's form lists the selected complex, whose general plan is still to be chosen (its adapter is read).
        val form = { activity.supportFragmentManager.all().filterIsInstance<CreateShowSelectNewComplexFragment>().firstOrNull()?.view }
        waitUntil(what = "the show's form with the complex") { form()?.listed() == 1 }
    }

    @Test
    fun aComplexsScheduleShowListsItForThePickedTicket() {
        val activity = openComplexes()
        val card = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList).findViewHolderForAdapterPosition(0)!!.itemView
        later()
        card.longClickable()!!.performLongClick()
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the complex's actions") { activity.getString(R.string.shows_schedule) in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(activity.getString(R.string.shows_schedule))
        activity.pickTicket()
        // The filter's class is new houses: the show's form of new houses, with the complex.
        val form = { activity.supportFragmentManager.all().filterIsInstance<CreateShowSelectNewHouseFragment>().firstOrNull()?.view }
        waitUntil(what = "the new houses' show form with the complex") { form()?.listed()?.let { it > 0 } == true }
    }

    /** How many rows the form's list holds, once its placeholder (an error or nothing found) is not shown. */
    private fun View.listed(): Int? = takeIf { findViewById<View>(R.id.placeholder).visibility != View.VISIBLE }
        ?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount

    private fun View.longClickable(): View? = takeIf { it.isLongClickable }
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).longClickable() } }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
