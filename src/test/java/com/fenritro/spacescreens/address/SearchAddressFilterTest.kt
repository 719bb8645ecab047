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
 * narrows the streets searched.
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
        activity.clickFilterRow(FilterElementKey.ADDRESS)
        val address = { activity.supportFragmentManager.all().filterIsInstance<SearchAddressFilterFragment>().firstOrNull { it.view != null }?.view }
        waitUntil(what = "the address with its parts") { address()?.findViewById<View>(R.id.loader)?.visibility == View.GONE }
        later()
        address()!!.findViewById<View>(R.id.district).performClick()
        val selector = { activity.supportFragmentManager.all().filterIsInstance<SelectorFragment>().firstOrNull { it.view != null }?.view }
        val rows = { selector()?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty() }
        waitUntil(what = "the office's districts") { rows().any { "Tower Hill" in it.texts() } }
        rows().first { "Tower Hill" in it.texts() }.performClick()
        selector()!!.findViewById<View>(R.id.doneButton).performClick()
        waitUntil(what = "the districts' selector closed") { selector() == null }
        later()
        address()!!.findViewById<View>(R.id.street).performClick()
        waitUntil(what = "the streets' selector") { selector() != null }
        selector()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText("Street")
        // Of the office's streets (Tower Street and Tower Lane in Tower Hill, River Street in Riverside) the district's one typed.
        waitUntil(what = "the district's street") { rows().flatMap { it.texts() }.let { "Tower Street" in it && "Tower Lane" !in it && "River Street" !in it } }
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
