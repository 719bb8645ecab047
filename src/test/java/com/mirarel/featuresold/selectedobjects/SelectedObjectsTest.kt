/*
 * Selects a flat in the old objects list and follows the selection bar's menu to the selected
 * objects screen. openSelected does the whole walk and returns the activity, so one test is just
 * that call and the other goes on from the selected objects to their comparison. The menu sheet is
 * looked up through sheet(), which scans all fragments of the support fragment manager instead of
 * reading tabScreen. Waits come before every click, because each click's screen appears only
 * later.
 */
package com.mirarel.featuresold.selectedobjects

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.selectedobjects.compareobjects.CompareObjectsFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.buttons.ButtonView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects selected in the old objects list, listed by the selection bar's menu for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class SelectedObjectsTest {

    /** Selects the first flat of the old objects list and opens the selected objects from the selection bar's menu. */
    private fun openSelected() = AppStart.signIn("oldagent").also { activity ->
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        // The search starts only once a count is shown, with the filter's choices left as they
        // are.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the old objects list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        // The first row's holder exists only once the list has data and has been laid out.
        waitUntil(what = "the flat of city 2") { list.findViewHolderForAdapterPosition(0) != null }
        // The row's first action button selects the flat, which is what makes the selection bar
        // appear.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        // The bar belongs to the same list screen, so its visibility is polled instead of
        // tabScreen's class.
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        // The bar's menu button ignores a press within 2 s of the last one.
        later()
        bar.button()!!.performClick()
        // The menu is a BottomSheetSelectorFragment; its view being non-null means its options can
        // be clicked.
        waitUntil(what = "the selection menu") { activity.sheet()?.view != null }
        activity.sheet()!!.requireView().clickText(activity.getString(R.string.shared_selected_objects))
        waitUntil(what = "the selected objects") { activity.tabScreen is SelectedObjectsFragment }
        // Nevsky is looked for inside the texts, since the street is part of a longer address.
        waitUntil(what = "the selected flat") { activity.tabScreen!!.requireView().texts().any { "Nevsky" in it } }
    }

    @Test
    fun theSelectionMenusSelectedObjectsListTheSelectedFlat() {
        // The whole check lies in openSelected's waits, so any of them failing fails this test.
        openSelected()
    }

    @Test
    fun theSelectedObjectsCompareShowsTheSelectedFlatsCard() {
        val activity = openSelected()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.compareButton).performClick()
        // The selected flat's card, with its price, above its characteristics.
        waitUntil(what = "the comparison of the selected flat") {
            // Only the digits of each text are kept, so "6 100 000 ₽" becomes "6100000" whatever
            // grouping or sign the price carries.
            activity.tabScreen is CompareObjectsFragment && activity.tabScreen!!.requireView().texts().any { it.filter(Char::isDigit) == "6100000" }
        }
    }

    /**
     * Gives the first bottom sheet selector among all fragments, or null while none is attached.
     */
    private fun com.mirarel.features.root.RootActivity.sheet() =
        supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()

    /**
     * Finishes the test's activity, so the next test starts from a fresh sign-in.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Starts the backend once for the class, with the same oldagent name that the tests sign
        // in with.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
