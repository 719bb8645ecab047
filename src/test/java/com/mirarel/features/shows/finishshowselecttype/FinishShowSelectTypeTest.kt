/*
 * Covers finishing the show of the user's own flat through the old tab screens, signed in with the
 * "oldagent" profile. The test first opens and leaves the flat's card, so that the cached flat
 * carries its realtor. It then long-presses the flat's row in the list and picks the finish. Next
 * it chooses the other-agency side and picks an agency from the selector. It ends when the old
 * finish screen for that agency's show shows its criteria and no loader overlay remains. Bottom
 * sheets and selectors are found among the activity's fragments on each poll, not held once.
 */
package com.mirarel.features.shows.finishshowselecttype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.shows.finish.`object`.FinishShowByObjectFragment
import com.fenritro.selector.SelectorFragment
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Finishing the show of the user's own flat from the old objects list, for another agency's buyer (city 2). */
@RunWith(RobolectricTestRunner::class)
class FinishShowSelectTypeTest {

    @Test
    fun theOwnFlatsFinishForAnotherAgencyOpensTheFinishOfTheAgencysShow() {
        // Signs in with the "oldagent" profile, the same one that startBackend starts.
        val activity = AppStart.signIn("oldagent")
        // Waits for a count text from the filter, which appears once the filter has loaded its
        // objects.
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // A non-null street() from OldTabs is taken as the sign that the list shows a flat row.
        waitUntil(what = "the user's own flat of city 2 (5003)") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        // The flat's card loads its realtor (EstatePresenter.combineWithSpecialist), whom the cached flat then names.
        activity.tabScreen!!.requireView().clickText(activity.tabScreen!!.street()!!)
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment && activity.tabScreen!!.street() != null }
        later()
        // Goes back to the list after the card has loaded, so the list's flat now names its
        // realtor.
        activity.onBackPressed()
        waitUntil(what = "the list again") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        later()
        // Long-presses the first long-clickable view inside row 0, which opens the flat's action
        // sheet.
        list.findViewHolderForAdapterPosition(0)!!.itemView.longClickable()!!.performLongClick()
        // Searches every fragment yielded by all(), not only the top one, because the sheet may be
        // nested.
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        val finish = activity.getString(R.string.shows_finish)
        waitUntil(what = "the flat's actions") { finish in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(finish)
        // The flat is the user's own: the buyer's side is asked first.
        val types = { activity.supportFragmentManager.all().filterIsInstance<FinishShowSelectTypeFragment>().firstOrNull()?.view }
        waitUntil(what = "the sides of the show") { activity.getString(R.string.shows_other_agency) in types()?.texts().orEmpty() }
        later()
        // Presses the other-agency side once the sides screen shows that option's localized text.
        types()!!.findViewById<View>(R.id.otherAgency).performClick()
        // Takes the newest shown selector, with its list found by the selector library's own id.
        val agencies = { activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(com.fenritro.R.id.recycler) }
        var row: View? = null
        waitUntil(what = "the city's agencies") {
            // Scans only the list's attached children, so the agency must be among the rows laid
            // out; the var row keeps the match for the click.
            row = agencies()?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "Nevsky Realty" in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        // The old finish of the flat's show with that agency, with its criteria.
        waitUntil(what = "the finish of the agency's show") {
            // Needs an exact "Show liked" entry among the texts, not a substring, and no loader
            // overlay, so the screen has finished loading.
            activity.supportFragmentManager.all().filterIsInstance<FinishShowByObjectFragment>().firstOrNull()?.view?.texts().orEmpty().contains("Show liked") &&
                activity.supportFragmentManager.all().none { it is LoaderOverlayFragment }
        }
    }

    /**
     * Depth-first search: this view if long-clickable, else the first long-clickable descendant,
     * else null.
     */
    private fun View.longClickable(): View? = if (isLongClickable) this else (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).longClickable() }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
