/*
 * Drives the old phone book through its screens under Robolectric. Each test signs in as oldagent
 * against a backend started once for the class, walks from the menu tab into the phone book, then
 * types or clicks and polls the visible texts until the expected screen or name appears. Before
 * touching any views, every step first waits for tabScreen to be of the expected fragment class,
 * because the shown fragment changes only after each click has been handled. Each test's activity
 * is finished after it, and the backend keeps running until the whole class is done.
 */
package com.mirarel.featuresold.phonebook

import android.view.View
import android.widget.EditText
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import com.mirarel.featuresold.phonebook.contact.agency.AgencyFragment
import com.mirarel.featuresold.phonebook.favoritescontacts.FavoritesContactsFragment
import com.mirarel.featuresold.phonebook.search.PhoneBookSearchFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old phone book of a user whose city is not a space city: its search finds colleagues by name or phone and other
 * agencies by phone, and its count of the user's favourites opens them all.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneBookTest {

    /**
     * apply runs the navigation on the signed-in activity and returns that same activity, so
     * callers can go on reading its tabScreen.
     */
    private fun openPhoneBook() = AppStart.signIn("oldagent").apply {
        clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { tabScreen is MenuFragment }
        // The phone book item is clicked only after the wait above, so it is looked up in the
        // menu's view and not in the previous tab's screen.
        tabScreen!!.requireView().findViewById<View>(R.id.phoneBook).performClick()
        waitUntil(what = "the old phone book") { tabScreen is PhoneBookFragment }
    }

    @Test
    fun theSearchFindsAColleagueByPhone() {
        val activity = openPhoneBook()
        // The click lands on the field's inner textFieldMainContainer, and that opens the separate
        // PhoneBookSearchFragment, whose own topBarSearchEditText then takes the query.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchField).findViewById<View>(R.id.textFieldMainContainer).performClick()
        waitUntil(what = "the phone book search") { activity.tabScreen is PhoneBookSearchFragment }
        // A word that finds no one first: its "nothing found" gives way to the next search's results.
        val nothingFound = { activity.tabScreen!!.requireView().findText(activity.getString(R.string.shared_nothing_found))?.isShown == true }
        activity.tabScreen!!.requireView().findViewById<EditText>(R.id.topBarSearchEditText).setText("Qwertyzz")
        waitUntil(what = "nothing found") { nothingFound() }
        // The empty result was seen first, so the assertFalse(nothingFound()) below proves that
        // this second search replaced the message, not that the message never appeared.
        activity.tabScreen!!.requireView().findViewById<EditText>(R.id.topBarSearchEditText).setText("0000000001")
        waitUntil(what = "the colleague with that phone") { "Agent Test" in activity.tabScreen!!.requireView().texts() }
        // The signed-in user's own name must not match a phone that is not his.
        assertFalse("Old Agent" in activity.tabScreen!!.requireView().texts())
        assertFalse(nothingFound())
    }

    @Test
    fun theSearchFindsAColleagueByName() {
        val activity = openPhoneBook()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchField).findViewById<View>(R.id.textFieldMainContainer).performClick()
        waitUntil(what = "the phone book search") { activity.tabScreen is PhoneBookSearchFragment }
        // A prefix of the surname is enough to match.
        activity.tabScreen!!.requireView().findViewById<EditText>(R.id.topBarSearchEditText).setText("Kuzn")
        waitUntil(what = "the colleague of that name") { "Kuznetsova Elena" in activity.tabScreen!!.requireView().texts() }
        // Petrov Sergey also belongs to city 2, as ContactsListTest shows, so his absence means
        // the query filters the city's colleagues instead of listing them all.
        assertFalse("Petrov Sergey" in activity.tabScreen!!.requireView().texts())
        // Under the heading of her city (city_id 2).
        assertTrue(activity.getString(R.string.pb_contacts_heading, "City 2") in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun theSearchFindsAnotherAgencyByPhoneAndOpensItsCard() {
        val activity = openPhoneBook()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchField).findViewById<View>(R.id.textFieldMainContainer).performClick()
        waitUntil(what = "the phone book search") { activity.tabScreen is PhoneBookSearchFragment }
        // This phone belongs to an agency, not a colleague, so this search returns agencies as
        // well as people.
        activity.tabScreen!!.requireView().findViewById<EditText>(R.id.topBarSearchEditText).setText("9110000401")
        waitUntil(what = "the agency with that phone") { "Nevsky Realty" in activity.tabScreen!!.requireView().texts() }
        later()
        activity.tabScreen!!.requireView().clickText("Nevsky Realty")
        // The as? cast and orEmpty() keep the poll false, rather than throwing, while another
        // fragment is on top or its view is still null.
        waitUntil(what = "the agency's card") {
            (activity.tabScreen as? AgencyFragment)?.view?.texts().orEmpty().contains("office@nevsky.example")
        }
    }

    @Test
    fun theFavouritesCountOpensAllTheUsersFavourites() {
        val activity = openPhoneBook()
        // The user has four favourites: the phone book previews three and counts them all.
        val all = activity.getString(R.string.pb_favorites_count, 4)
        // The count is read only from the PhoneBookFragment's own view.
        waitUntil(what = "the favourites' count") { all in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        later()
        // The formatted count text is itself the control that opens the full list.
        activity.tabScreen!!.requireView().clickText(all)
        // Only two of the four favourites are checked, and containsAll still passes when the list
        // holds other rows.
        waitUntil(what = "all the favourites") {
            (activity.tabScreen as? FavoritesContactsFragment)?.view?.texts().orEmpty().containsAll(listOf("Guarded Agent", "Realtor Test"))
        }
    }

    /**
     * Ends the test's activity only, so the next test signs in afresh.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // JUnit runs class-level hooks only as static methods, so these need @JvmStatic inside the
        // companion object.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
