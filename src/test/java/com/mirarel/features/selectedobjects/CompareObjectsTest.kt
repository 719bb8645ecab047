package com.mirarel.features.selectedobjects

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.selectedobjects.compareobjects.CompareObjectsFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comparison of the objects selected in the objects tab's search, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CompareObjectsTest {

    @Test
    fun theSelectedObjectsCompareButtonComparesTheSelectedFlats() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the second flat") { list.findViewHolderForAdapterPosition(1) != null }
        (0..1).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick() }
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_selected_objects))
        waitUntil(what = "the selected objects' compare button") {
            (activity.tabScreen as? SelectedObjectsFragment)?.view?.findViewById<View>(R.id.compareButton)?.visibility == View.VISIBLE
        }
        activity.tabScreen!!.click(R.id.compareButton)
        // The stand-in's cards of the two flats selected (7001 and 7002), side by side with their prices.
        waitUntil(what = "the two flats compared") {
            (activity.tabScreen as? CompareObjectsFragment)?.view?.findViewById<View>(R.id.objectCompare)
                ?.takeIf { it.isShown }?.texts().orEmpty().containsAll(listOf("7,500,000 ₽", "5,200,000 ₽"))
        }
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
