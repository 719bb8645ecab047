/*
 * Walks the old phone book's filter from the menu: choose a city, type a name, read the count
 * text, list the matches and open one colleague's card. The lambdas filterButton, filter and count
 * re-read the current screen or resource on each call, so the waits follow screens as they replace
 * one another. count builds the expected text from the same plural resource the app uses. edits
 * collects the EditText views under the filter's list, so the name field can be typed into without
 * its id.
 */
package com.mirarel.featuresold.phonebook

import android.view.View
import android.widget.EditText
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import com.mirarel.featuresold.phonebook.contactsfilter.ContactsFilterFragment
import com.mirarel.featuresold.phonebook.filtercontactslist.FilterContactsListFragment
import com.mirarel.featuresold.speciallist.SpecialistFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old phone book's filter (a user whose city is not a space city): it counts the colleagues a name finds and lists them, and a tap opens one's card. */
@RunWith(RobolectricTestRunner::class)
class ContactsFilterOldTest {

    @Test
    fun theFilterByNameCountsAndListsOnlyTheColleaguesOfThatNameAndOpensTheirCard() {
        val activity = AppStart.signIn("oldagent")
        activity.clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { activity.tabScreen is MenuFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.phoneBook).performClick()
        val filterButton = { (activity.tabScreen as? PhoneBookFragment)?.view?.findViewById<View>(R.id.contactsFilter) }
        // The button is clicked only once it has a listener, so the tap cannot land before the
        // phone book has wired it up.
        waitUntil(what = "the old phone book's filter button") { filterButton()?.hasOnClickListeners() == true }
        later()
        filterButton()!!.performClick()
        val filter = { (activity.tabScreen as? ContactsFilterFragment)?.view }
        // For n = 2, this returns the plural form that plural_show_x_contacts selects for 2, with
        // 2 filled in, compared as a whole visible text.
        val count = { n: Int -> activity.resources.getQuantityString(R.plurals.plural_show_x_contacts, n, n) }
        // The city of the user's colleagues: both of them counted, then the one the name finds.
        val city = activity.getString(R.string.shared_city_simple)
        waitUntil(what = "the filter's city") { city in filter()?.texts().orEmpty() }
        later()
        filter()!!.clickText(city)
        // pickInSelector chooses the city by its label in the selector the previous tap opened.
        pickInSelector(activity, "City 2")
        waitUntil(what = "the city's colleagues counted") { count(2) in filter()?.texts().orEmpty() }
        // The name field is taken as the first EditText found depth-first under the recycler, and
        // typing into it prompts a new count.
        filter()!!.findViewById<View>(R.id.recycler).edits().first().setText("Petrov")
        waitUntil(what = "the colleagues of that name counted") { count(1) in filter()!!.texts() }
        later()
        filter()!!.findViewById<View>(R.id.searchBtn).performClick()
        waitUntil(what = "the colleague found") { "Petrov Sergey" in (activity.tabScreen as? FilterContactsListFragment)?.view?.texts().orEmpty() }
        // Checked once, after the wait: the city's other colleague must be absent from the
        // results.
        assertFalse("Kuznetsova Elena" in activity.tabScreen!!.requireView().texts())
        activity.tabScreen!!.requireView().clickText("Petrov Sergey")
        waitUntil(what = "the colleague's card") { activity.tabScreen is SpecialistFragment && "Petrov Sergey" in activity.tabScreen!!.requireView().texts() }
    }

    /**
     * Walks the tree depth-first in child order. An EditText is returned itself without looking
     * inside it, and any other non-group view yields an empty list.
     */
    private fun View.edits(): List<EditText> = when (this) {
        is EditText -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).edits() }
        else -> emptyList()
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
