package com.fenritro.address

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.filter.District
import com.fenritro.R
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.SelectedAddress
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import com.veltario.uikit.cell.CellViewV2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address of the old search filter, as its address row opens it (x86 only: the start opens ObjectBox): its
 * district cell opens the districts selector with the city's districts from the backend, and the address confirmed
 * with done goes back to the filter's address row.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAddressFilterTest {

    @Test
    fun aDistrictPickedInTheAddressGoesToTheFiltersAddressRow() {
        val activity = AppStart.signIn("oldagent")
        activity.clickFilterRow(FilterElementKey.ADDRESS)
        // waitFor returns only a fragment that already has a view, so requireView does not throw
        // here.
        val address = waitFor<SearchAddressFilterFragment>(activity.supportFragmentManager)
        address.requireView().findViewById<View>(R.id.district).performClick()

        val selector = waitFor<SelectorFragment>(activity.supportFragmentManager)
        var rows = emptyList<CellViewV2>()
        // The recycler fills only after the districts arrive. The rows are read again on each
        // round, and only CellViewV2 children count.
        waitUntil(what = "the districts listed") {
            rows = selector.requireView().findViewById<RecyclerView>(R.id.recycler)
                .let { list -> (0 until list.childCount).map(list::getChildAt) }.filterIsInstance<CellViewV2>()
            rows.isNotEmpty()
        }
        // The districts of the user's city (2), ordered by name.
        assertEquals(listOf("Central", "Leninsky"), rows.map { row -> row.texts().first { it.isNotBlank() } })
        // Leninsky, the second row, is the district the row is expected to hold below as
        // District(41).
        rows[1].performClick()
        selector.requireView().findViewById<View>(R.id.doneButton).performClick()
        // The selector counts as closed once it is being removed or is no longer added.
        waitUntil(what = "the selector closed") { selector.isRemoving || !selector.isAdded }

        address.requireView().findViewById<View>(R.id.done_button).performClick()
        // The address screen closes before the filter row changes, so the two waits follow in this
        // order.
        waitUntil(what = "the address closed") { activity.supportFragmentManager.all().none { it is SearchAddressFilterFragment } }
        waitUntil(what = "the address row showing the district") {
            // These are hard casts, so a row of another element type fails with ClassCastException
            // instead of waiting.
            val row = activity.filterRow(FilterElementKey.ADDRESS) as DoubleLineFilterElement
            (row.selectedParam as SelectedAddress).address.districts == listOf(District(41))
        }
    }

    /**
     * Polls the manager and, depth first, its child managers for the first fragment of type T that
     * has a view. The reified T lets the wait message name the class.
     */
    private inline fun <reified T : Fragment> waitFor(manager: FragmentManager): T {
        var found: T? = null
        waitUntil(what = "${T::class.simpleName}") {
            found = manager.all().filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        // found is non-null here: waitUntil returns only after a round has set it, and fails
        // otherwise.
        return found!!
    }

    /**
     * Resets the Toothpick scopes and listeners that this test's Application left behind.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Runs before the class's first test, because the Application binds the backend's hosts
        // when it is created.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
