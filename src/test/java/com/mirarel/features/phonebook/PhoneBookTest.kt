package com.mirarel.features.phonebook

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.phonebook.contactsfilter.ContactsFilterFragment
import com.mirarel.features.phonebook.filtercontactslist.FilterContactsListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The phone book of a space city's user: opened from the menu, it lists the user's favourite colleagues, dials support
 * and lists the colleagues of the user's city, or those that its filter finds by name.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneBookTest {

    @Test
    fun thePhoneBookShowsTheUsersFavourites() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { activity.tabScreen is PhoneBookFragment }
        waitUntil(what = "the favourites") { "Irina Manager" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun theSupportRowDialsTheChosenSupportPhone() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { "Irina Manager" in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.click(R.id.support)
        val beeline = activity.getString(R.string.auth_beeline_phone)
        var sheet: BottomSheetSelectorFragment? = null
        waitUntil(what = "the support phones") {
            sheet = activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()
            beeline in sheet?.view?.texts().orEmpty()
        }
        later()
        sheet!!.requireView().clickText(beeline)
        waitUntil(what = "the call") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:$beeline", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theCityRowListsTheColleaguesOfTheUsersCity() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { "Irina Manager" in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.click(R.id.city)
        waitUntil(what = "the city's colleagues") {
            "Oleg Realtor" in (activity.tabScreen as? FilterContactsListFragment)?.view?.texts().orEmpty()
        }
    }

    @Test
    fun theFilterByNameListsOnlyTheColleaguesOfThatName() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { "Irina Manager" in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.click(R.id.contactsFilter)
        var name: EditText? = null
        waitUntil(what = "the filter's name field") {
            name = (activity.tabScreen as? ContactsFilterFragment)?.view?.findViewById<View>(R.id.recycler)?.edits()?.firstOrNull()
            name != null
        }
        name!!.setText("Oleg")
        val one = activity.resources.getQuantityString(R.plurals.plural_show_x_contacts, 1, 1)
        waitUntil(what = "the count of colleagues found") { one in activity.tabScreen!!.requireView().texts() }
        activity.tabScreen!!.click(R.id.searchBtn)
        waitUntil(what = "the colleagues found") { "Oleg Realtor" in (activity.tabScreen as? FilterContactsListFragment)?.view?.texts().orEmpty() }
        assertFalse("Irina Manager" in activity.tabScreen!!.requireView().texts())
    }

    private fun View.edits(): List<EditText> = when (this) {
        is EditText -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).edits() }
        else -> emptyList()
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
