/*
 * Signs in as the half-old account and checks the half-old search filter: the objects' count on
 * its button, and a district picked on the old address screen landing in the filter's address row.
 * Screens opened from the filter are found by searching every fragment in the fragment manager and
 * keeping the first that has a view; they are read through lambdas, so each poll sees the fragment
 * as it stands then.
 */
package com.mirarel.featureshalfold.searchfilter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.filter.District
import com.fenritro.R
import com.fenritro.address.SearchAddressFilterFragment
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.SelectedAddress
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The half-old search filter, the estates tab that a user sees whose city is not a space city but has the new-houses module. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {

    @Test
    fun theEstatesTabShowsTheHalfOldSearchFilterWithTheCountOfItsObjects() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the half-old search filter") { activity.tabScreen is SearchFilterFragment }
        // The whole button text, count included, is compared as the test build resolves it.
        waitUntil(what = "the objects' count") {
            "Show x objects 1" in activity.tabScreen!!.requireView().texts()
        }
    }

    @Test
    fun aDistrictPickedInTheAddressGoesToTheFilterThatTheSearchReads() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the half-old search filter") { activity.tabScreen is SearchFilterFragment }
        // A flat's filter is the old one: its address opens the old address screen with the districts of city 3.
        activity.clickFilterRow(FilterElementKey.ADDRESS)
        // address and selector are lambdas, not values, so each call searches anew, and a screen
        // that has closed reads as null.
        val address = { activity.supportFragmentManager.all().filterIsInstance<SearchAddressFilterFragment>().firstOrNull { it.view != null } }
        waitUntil(what = "the old address screen") { address() != null }
        address()!!.requireView().findViewById<View>(R.id.district).performClick()
        val selector = { activity.supportFragmentManager.all().filterIsInstance<SelectorFragment>().firstOrNull { it.view != null } }
        // Collects the RecyclerView's child views, which are only the rows laid out, so the wait
        // is for a row holding the district's name to be bound.
        val rows = { selector()?.view?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty() }
        waitUntil(what = "the districts of city 3") { rows().any { "Zarechny" in it.texts() } }
        rows().first { "Zarechny" in it.texts() }.performClick()
        // The selector must be gone before the address screen's done button is tapped, hence the
        // wait that follows.
        selector()!!.requireView().findViewById<View>(R.id.doneButton).performClick()
        waitUntil(what = "the selector closed") { selector() == null }
        address()!!.requireView().findViewById<View>(R.id.done_button).performClick()
        // The check reads the filter's model rather than screen text: the address row's selected
        // parameter must hold exactly the one district that the picked row stands for.
        waitUntil(what = "the address row showing the district") {
            ((activity.filterRow(FilterElementKey.ADDRESS) as? DoubleLineFilterElement)?.selectedParam as? SelectedAddress)?.address?.districts == listOf(District(44))
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("halfagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
