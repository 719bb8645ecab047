/*
 * Exercises the old search filter that oldagent sees right after signing in. Each test waits for
 * the filter or one of its class cards, changes one choice, and then waits for a text that reports
 * the resulting count. The counts are matched exactly as rendered, as "Show x objects ", "Show x
 * complexes " or "Show x villages " followed by the number, so any change to that format breaks
 * these tests. One test also runs the search and reads the results screen. Another scrolls the
 * filter's RecyclerView to a row before clicking inside it, since a row off screen has no view
 * holder.
 */
package com.mirarel.featuresold.searchfilter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.filterRow
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old search filter, the estates tab that a user whose city is not a space city sees after signing in. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {

    @Test
    fun theEstatesTabShowsTheOldSearchFilterWithTheCountOfItsObjects() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        // Only the prefix is matched here, so any number after it passes: this test checks that a
        // count is shown at all.
        waitUntil(what = "the objects' count") {
            activity.tabScreen!!.requireView().texts().any { it.startsWith("Show x objects ") }
        }
    }

    @Test
    fun theNewHousesClassShowsTheCountOfTheCitysComplexes() {
        val activity = AppStart.signIn("oldagent")
        // The ?. chain keeps the poll false until the tab shows a view that holds the newbuilding
        // card.
        waitUntil(what = "the class cards") { activity.tabScreen?.view?.findViewById<View>(R.id.newbuilding) != null }
        // Picking the new-houses class makes the count speak of complexes instead of objects.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        // Green Park is the one complex of the user's city.
        waitUntil(what = "the complexes' count") { "Show x complexes 1" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun theCottagesVillageSwitchSearchesTheCitysVillages() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the class cards") { activity.tabScreen?.view?.findViewById<View>(R.id.cottages) != null }
        // Picking the cottages class brings up the in-cottage-village switch that is looked for
        // next.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.cottages).performClick()
        val village = activity.getString(R.string.shared_in_cottage_village)
        waitUntil(what = "the in-cottage-village switch") { village in activity.tabScreen!!.requireView().texts() }
        later()
        // The switch is found by its localised string, so the test follows whatever text the
        // resources hold.
        activity.tabScreen!!.requireView().clickText(village)
        // Birch Grove is the one cottage village of the user's city.
        waitUntil(what = "the villages' count") { "Show x villages 1" in activity.tabScreen!!.requireView().texts() }
        later()
        // The search starts only after the count has shown 1, so the results already reflect the
        // switch.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // Any fragment other than the filter counts as the results screen, and a text merely
        // containing Birch Grove is enough.
        waitUntil(what = "the city's village") { activity.tabScreen !is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { "Birch Grove" in it } }
    }

    @Test
    fun oneRoomCountsTheCitysFlatsOfOneRoom() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        // The city's flat for sale (two rooms, on Nevsky) is counted; of one room there is none: the button counts nothing.
        waitUntil(what = "the flats' count") { "Show x objects 1" in activity.tabScreen!!.requireView().texts() }
        // The rooms row, as the user scrolls to it.
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The row's index comes from the adapter's item list rather than from a fixed number;
        // indexOf would give -1 if filterRow's row were missing.
        val position = (list.adapter as FilterAdapter).items.indexOf(activity.filterRow(FilterElementKey.ROOMS_WITH_STUDIO)!!)
        list.scrollToPosition(position)
        // scrollToPosition only asks for the scroll, and the holder appears once layout has run,
        // which this poll waits for.
        waitUntil(what = "the rooms row") { list.findViewHolderForAdapterPosition(position) != null }
        // The click is limited to that row's item view, so shared_one_point is found in the rooms
        // row and not elsewhere.
        list.findViewHolderForAdapterPosition(position)!!.itemView.clickText(activity.getString(R.string.shared_one_point))
        // With no one-room flat, the expected text is shared_show_objects on its own, with no
        // number after it.
        waitUntil(what = "no flat of one room") { activity.getString(R.string.shared_show_objects) in activity.tabScreen!!.requireView().texts() }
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
