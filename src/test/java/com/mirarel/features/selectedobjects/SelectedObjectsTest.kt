/*
 * Checks that the selected objects screen lists only what was selected. One flat is selected from
 * the search results, and the selection bar's menu opens the selected objects. That screen's list
 * must then hold exactly that flat. Each step waits through waitUntil for the screen or view the
 * tap before it produces.
 */
package com.mirarel.features.selectedobjects

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.R
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.uikit.buttons.ButtonView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects selected in the objects tab's search, listed by the selection bar's menu for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class SelectedObjectsTest {

    @Test
    fun theSelectionMenusSelectedObjectsListTheSelectedFlatOnly() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        // Row 1 is the second flat of the search, and only its select button is tapped, so the
        // selection holds one flat.
        waitUntil(what = "the second flat") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        // The bar's menu button ignores a press within 2 s of the last one.
        later()
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_selected_objects))
        // Choosing the menu entry replaces the tab's screen with the selected objects.
        waitUntil(what = "the selected objects") { activity.tabScreen is SelectedObjectsFragment }
        // The stand-in answers the selection's ticket ids with the one flat selected (7002), not the whole search.
        val selected = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        // Compares the ids of all preview items in order, so an extra flat or a missing one both
        // keep the wait failing.
        waitUntil(what = "the selected flat") {
            (selected.adapter as PaginationAdapter).getItems().filterIsInstance<EstatePreviewUi>().map { it.id } == listOf(7002L)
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
