/*
 * Checks the search results of a space-city agent: the flats listed, the selection bar that a
 * row's first action opens, and the villages count after the search changes under an open list.
 * The search helper signs in, presses the filter's search button and waits for the list, then
 * returns the activity. The third test takes the filter holder and the search interactor from the
 * filter screen's injector scope and changes the search through them rather than through the
 * views.
 */
package com.mirarel.features.estatelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.space.mnemonics.objects.ObjectClass
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SearchFilterInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects that the objects tab's search finds, listed for a user in a space city, and their selection. */
@RunWith(RobolectricTestRunner::class)
class EstateListTest {

    /**
     * apply returns the signed-in activity itself, so each test gets it only after the list is the
     * tab's screen.
     */
    private fun search() = AppStart.signIn("agent").apply {
        waitUntil(what = "the search filter") { tabScreen is SearchFilterFragment }
        tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { tabScreen is EstateListFragment }
    }

    @Test
    fun showObjectsListsTheFlatsThatTheSearchFinds() {
        val activity = search()
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        // The stand-in's two active flats of the user's city (its office is another class), in its records' order.
        waitUntil(what = "the two flats") { list.findViewHolderForAdapterPosition(1) != null }
        val areas = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.texts() }
        // The areas list is the failure message, so a failed check prints every row's texts; 54.5
        // must be in the first row and 38 in the second, which also checks their order.
        assertTrue(areas.toString(), areas[0].any { "54.5" in it } && areas[1].any { "38" in it })
        // The adapter count shows there is no third row beyond the two read above.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aFlatsSelectButtonShowsTheSelectionBar() {
        val activity = search()
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        // The bar starts gone, so seeing it VISIBLE later proves the click showed it.
        assertEquals(View.GONE, bar.visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
    }

    @Test
    fun aCottagesListTurnedToVillagesCountsVillages() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The cast to HasInjector is unchecked, so it relies on the wait above having made the
        // search filter the tab's screen.
        val scope = (activity.tabScreen as HasInjector).injector.scope
        // The class is set in the holder before the search button is pressed, so the list opens
        // with cottages.
        scope.getInstance(SpaceFilterHolder::class.java).run { filter = filter.copy(`class` = ObjectClass.COTTAGES) }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the cottages list") { activity.tabScreen is EstateListFragment }
        // Lets time pass before the search changes, as MenuTab.click also does before each click.
        later()
        // The search turned to cottage villages while the list is open: the list is counted again, as villages.
        scope.getInstance(SearchFilterInteractor::class.java).run { newSearch(get().copy(isCottageVillage = true)) }
        waitUntil(what = "the villages count") { activity.tabScreen!!.requireView().texts().any { it.startsWith("X villages") } }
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
