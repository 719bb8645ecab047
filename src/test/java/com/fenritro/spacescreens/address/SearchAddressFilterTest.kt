package com.fenritro.spacescreens.address

import android.view.View
import com.fenritro.R
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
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
 * opens ObjectBox): the house typed and confirmed with done goes back to the filter's address row.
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

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
