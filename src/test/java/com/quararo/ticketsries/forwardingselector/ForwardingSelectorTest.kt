/*
 * Drives one end-to-end flow in the old UI against the backend started once for the class: it
 * searches new buildings, long-presses the first complex card, chooses finish in its action sheet,
 * picks the buyer's ticket, then a house in the forwarding selector, and expects the finish-show
 * screen. Each step first waits for text or a fragment to appear, because screens and backend
 * answers arrive asynchronously.
 */
package com.quararo.ticketsries.forwardingselector

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.shows.finish.FinishShowFragment
import com.quararo.ticketsries.ticketselectold.TicketSelectDialogFragment
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Finishing a show of a complex of the old list of new houses, whose house is picked in the forwarding selector (city 2). */
@RunWith(RobolectricTestRunner::class)
class ForwardingSelectorTest {

    @Test
    fun aComplexsFinishForTheTicketPickedListsItsHousesAndThePickedOneOpensTheFinish() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the complexes") { activity.tabScreen is EstateListFragment && "Green Park" in activity.tabScreen!!.requireView().texts() }
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the !! fails the
        // test if the list has not drawn its first card.
        val card = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList).findViewHolderForAdapterPosition(0)!!.itemView
        later()
        // The card's root may not be long-clickable itself, so the search goes down its children
        // to the first view that is.
        card.longClickable()!!.performLongClick()
        // The lambda queries the fragment manager again on each poll, so the wait sees the sheet
        // once it is attached.
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        val finish = activity.getString(R.string.shows_finish)
        waitUntil(what = "the complex's actions") { finish in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(finish)
        val tickets = { activity.supportFragmentManager.all().filterIsInstance<TicketSelectDialogFragment>().firstOrNull()?.view }
        waitUntil(what = "the buyer's open ticket") { "Smirnova Olga" in tickets()?.texts().orEmpty() }
        later()
        tickets()!!.clickText("Smirnova Olga")
        // Green Park has two houses: the selector lists them.
        val houses = { activity.supportFragmentManager.all().filterIsInstance<ForwardingSelectorFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.forwardingSelectorRecycler) }
        // Set inside the wait so that the very row found there is the one clicked afterwards.
        var row: View? = null
        waitUntil(what = "the complex's houses") {
            // Only children currently attached to the RecyclerView are read, that is the rows laid
            // out on screen.
            val rows = houses()?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
            row = rows.firstOrNull { "House 2" in it.texts() }
            // Waiting for both houses and for no loader overlay keeps the click from landing on a
            // half-filled or covered list.
            row != null && rows.any { "House 1" in it.texts() } && activity.supportFragmentManager.all().none { it is LoaderOverlayFragment }
        }
        later()
        row!!.clickText("House 2")
        waitUntil(what = "the finish of the house's show") {
            activity.supportFragmentManager.all().filterIsInstance<FinishShowFragment>().firstOrNull()?.view != null &&
                activity.supportFragmentManager.all().none { it is LoaderOverlayFragment }
        }
    }

    /**
     * Depth-first: returns this view if it is long-clickable, else the first match among its
     * children in order, or null when no view in the tree qualifies.
     */
    private fun View.longClickable(): View? = takeIf { it.isLongClickable }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).longClickable() } }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
