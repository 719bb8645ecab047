package com.fenritro.spacescreens.address

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.R
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.SelectedSpaceAddress
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address of the new search filter of a user in a space city, as its address row opens it (x86 only: the start
 * opens ObjectBox): the house typed and confirmed with done goes back to the filter's address row; a district picked
 * narrows the streets searched; a street picked narrows the flats that the filter counts.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAddressFilterTest {

    @Test
    fun aHouseTypedInTheAddressGoesToTheFiltersAddressRow() {
        val activity = AppStart.signIn()
        activity.clickFilterRow(FilterElementKey.ADDRESS)
        var address: SearchAddressFilterFragment? = null
        waitUntil(what = "the address with its parts") {
            address = activity.supportFragmentManager.all().filterIsInstance<SearchAddressFilterFragment>().firstOrNull { it.view != null }
            address?.view?.findViewById<View>(R.id.loader)?.visibility == View.GONE
        }
        later()
        val view = address!!.requireView()
        view.findViewById<TextFieldView>(R.id.house).setText("12")
        later()
        view.findViewById<View>(R.id.doneButton).performClick()
        waitUntil(what = "the address row showing the house") {
            val row = activity.filterRow(FilterElementKey.ADDRESS) as? DoubleLineFilterElement
            (row?.selectedParam as? SelectedSpaceAddress)?.address?.house == "12"
        }
    }

    @Test
    fun withADistrictPickedTheStreetsSearchFindsTheDistrictsStreets() {
        val activity = AppStart.signIn()
        activity.pickDistrict("Tower Hill")
        activity.searchStreets("Street")
        // Of the office's streets (Tower Street and Tower Lane in Tower Hill, River Street in Riverside) the district's one typed.
        waitUntil(what = "the district's street") { activity.rows().flatMap { it.texts() }.let { "Tower Street" in it && "Tower Lane" !in it && "River Street" !in it } }
    }

    @Test
    fun aStreetPickedCountsTheFlatsOnIt() {
        val activity = AppStart.signIn()
        activity.pickDistrict("Riverside")
        activity.searchStreets("Mira")
        waitUntil(what = "the street found") { activity.rows().any { "Mira" in it.texts() } }
        activity.rows().first { "Mira" in it.texts() }.performClick()
        activity.selector()!!.findViewById<View>(R.id.doneButton).performClick()
        waitUntil(what = "the streets' selector closed") { activity.selector() == null }
        later()
        activity.address()!!.findViewById<View>(R.id.doneButton).performClick()
        // Of the search's two flats, Mira 12 is on Mira street (Lenina 1 is on Lenina, in Tower Hill).
        val counted = activity.resources.getQuantityString(R.plurals.plural_show_x_objects, 1, "1")
        waitUntil(what = "the street's flat counted") { activity.address() == null && counted in activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).texts() }
    }

    private fun RootActivity.address() = supportFragmentManager.all().filterIsInstance<SearchAddressFilterFragment>().firstOrNull { it.view != null }?.view
    private fun RootActivity.selector() = supportFragmentManager.all().filterIsInstance<SelectorFragment>().firstOrNull { it.view != null }?.view
    private fun RootActivity.rows() = selector()?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()

    // Opens the address's streets selector and types [text] in its search.
    private fun RootActivity.searchStreets(text: String) {
        address()!!.findViewById<View>(R.id.street).performClick()
        waitUntil(what = "the streets' selector") { selector() != null }
        selector()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText(text)
    }

    // Opens the filter's address and picks the office's district [name] in its districts' selector.
    private fun RootActivity.pickDistrict(name: String) {
        clickFilterRow(FilterElementKey.ADDRESS)
        waitUntil(what = "the address with its parts") { address()?.findViewById<View>(R.id.loader)?.visibility == View.GONE }
        later()
        address()!!.findViewById<View>(R.id.district).performClick()
        waitUntil(what = "the office's districts") { rows().any { name in it.texts() } }
        rows().first { name in it.texts() }.performClick()
        selector()!!.findViewById<View>(R.id.doneButton).performClick()
        waitUntil(what = "the districts' selector closed") { selector() == null }
        later()
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
