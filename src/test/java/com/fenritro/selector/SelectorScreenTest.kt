package com.fenritro.selector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.R
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.Count
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The selector screen as the objects tab's search filter opens it from one of its rows (x86 only: the start opens
 * ObjectBox): it lists what its configuration loads from the backend and hands the picked ids back to the filter.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorScreenTest {

    @Test
    fun theSeriesRowListsTheCitysSeriesAndTheFilterTakesThePickedOne() {
        val activity = AppStart.signIn("oldagent")
        // Opens the selector from the series row of the filter on the objects tab.
        activity.clickFilterRow(FilterElementKey.SERIES)

        var selector: SelectorFragment? = null
        // Polls until the selector exists and its recycler shows at least one CellViewV2 row.
        // orEmpty treats a missing selector or view as no rows, so the wait goes on.
        waitUntil(what = "the series listed") {
            selector = activity.supportFragmentManager.all().filterIsInstance<SelectorFragment>().firstOrNull()
            selector?.view?.let { rows(it) }.orEmpty().isNotEmpty()
        }
        // selector holds the fragment found in the round that ended the wait.
        val view = selector!!.requireView()
        // The series of the user's city (2), ordered by name, as the request asks; the other city's is left out.
        assertEquals(listOf("Brezhnevka", "Khrushchyovka"), rows(view).map { row -> row.texts().first { it.isNotBlank() } })

        // Picks Khrushchyovka, the second row.
        rows(view)[1].performClick()
        view.findViewById<View>(R.id.doneButton).performClick()
        // The row shows how many series were picked, not which ones: one pick gives Count(1).
        waitUntil(what = "the series row showing the pick") {
            (activity.filterRow(FilterElementKey.SERIES) as DoubleLineFilterElement).selectedParam == Count(1)
        }
    }

    @Test
    fun aQueryOfThreeLettersListsOnlyTheMatchingSeriesAndAnEmptyOneAllAgain() {
        val activity = AppStart.signIn("oldagent")
        val view = openSeries(activity)
        // The search field of the selector's top bar; typing in it narrows the list.
        val search = view.findViewById<TopBarView>(R.id.topBar).search

        // khru finds Khrushchyovka even though the case differs, and Brezhnevka drops out.
        search.setText("khru")
        waitUntil(what = "only the matching series") { names(view) == listOf("Khrushchyovka") }
        // Clearing the query brings back the full list.
        search.setText("")
        waitUntil(what = "every series again") { names(view) == listOf("Brezhnevka", "Khrushchyovka") }
    }

    @Test
    fun theSeriesAreListedUnderTheirFirstLetters() {
        val activity = AppStart.signIn("oldagent")
        val view = openSeries(activity)
        val list = view.findViewById<RecyclerView>(R.id.recycler)

        // Letter headers are children of the recycler but not CellViewV2 rows, so this reads the
        // first non-blank text of every child; mapNotNull skips a child that has none.
        assertEquals(
            listOf("B", "Brezhnevka", "K", "Khrushchyovka"),
            (0 until list.childCount).mapNotNull { list.getChildAt(it).texts().firstOrNull(String::isNotBlank) }
        )
    }

    @Test
    fun aSecondClickUnpicksASeriesAndTheTitleCountsThePicks() {
        val activity = AppStart.signIn("oldagent")
        val view = openSeries(activity)
        // The top bar's texts include the title, which carries the pick count in brackets.
        val title = view.findViewById<TopBarView>(R.id.topBar)

        // Picks Brezhnevka, so the count goes to 1.
        rows(view)[0].performClick()
        waitUntil(what = "one pick counted") { title.texts().contains("Series (1)") }
        rows(view)[1].performClick()
        waitUntil(what = "two picks counted") { title.texts().contains("Series (2)") }
        // A second click on an already picked row unpicks it, so the count falls back from 2 to 1.
        rows(view)[0].performClick()
        waitUntil(what = "the first one unpicked") { title.texts().contains("Series (1)") }
        view.findViewById<View>(R.id.doneButton).performClick()
        // Only Khrushchyovka stays picked, so done hands the filter a single pick.
        waitUntil(what = "the series row showing one pick") {
            (activity.filterRow(FilterElementKey.SERIES) as DoubleLineFilterElement).selectedParam == Count(1)
        }
    }

    @Test
    fun theFiltersClearDropsThePickedSeries() {
        val activity = AppStart.signIn("oldagent")
        val view = openSeries(activity)
        rows(view)[0].performClick()
        view.findViewById<View>(R.id.doneButton).performClick()
        waitUntil(what = "the series row showing the pick") {
            (activity.filterRow(FilterElementKey.SERIES) as DoubleLineFilterElement).selectedParam == Count(1)
        }

        // Presses the clear control of the objects tab screen, found by its text.
        activity.tabScreen!!.requireView().clickText("Shared clear")
        waitUntil(what = "the series row without picks") {
            (activity.filterRow(FilterElementKey.SERIES) as? DoubleLineFilterElement)?.selectedParam == Count(0)
        }
    }

    /** Opens the series selector from the filter's row and waits for its rows; returns its view. */
    private fun openSeries(activity: RootActivity): View {
        // The wait is for exactly the two names, not just for any rows, so the returned view
        // always starts from the full list with no search applied.
        activity.clickFilterRow(FilterElementKey.SERIES)
        var selector: SelectorFragment? = null
        waitUntil(what = "the series listed") {
            selector = activity.supportFragmentManager.all().filterIsInstance<SelectorFragment>().firstOrNull()
            selector?.view?.let { names(it) } == listOf("Brezhnevka", "Khrushchyovka")
        }
        return selector!!.requireView()
    }

    /**
     * first throws if a row shows no non-blank text.
     */
    private fun names(view: View): List<String> = rows(view).map { row -> row.texts().first { it.isNotBlank() } }

    /**
     * Reads only the rows the recycler has laid out as children. Filtering to CellViewV2 leaves
     * the letter headers out, so indexes count series alone.
     */
    private fun rows(view: View): List<CellViewV2> =
        view.findViewById<RecyclerView>(R.id.recycler).let { list -> (0 until list.childCount).map(list::getChildAt) }
            .filterIsInstance<CellViewV2>()

    /**
     * Resets the Toothpick scopes, result listeners and city type that this test's start left
     * behind.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Runs before the Application of the first test is created, because it binds the backend's
        // hosts at creation.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
