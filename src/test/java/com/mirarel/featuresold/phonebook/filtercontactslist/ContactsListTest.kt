/*
 * Checks the two cells of the old phone book that open FilterContactsListFragment. The city cell
 * lists the colleagues of the user's city, and the other-agencies cell lists realtors of other
 * agencies, whose rows open an agent card. Both tests repeat the sign-in and menu navigation that
 * PhoneBookTest keeps in a helper. They click a cell only after it has gained a click listener,
 * then poll the list fragment's texts for a name that must be there.
 */
package com.mirarel.featuresold.phonebook.filtercontactslist

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import com.mirarel.featuresold.phonebook.PhoneBookFragment
import com.mirarel.featuresold.phonebook.contact.agent.AgentFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The colleagues of the user's city, which the old phone book's city cell lists for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class ContactsListTest {

    @Test
    fun theCityCellListsTheActiveColleaguesOfTheUsersCity() {
        val activity = AppStart.signIn("oldagent")
        activity.clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { activity.tabScreen is MenuFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.phoneBook).performClick()
        waitUntil(what = "the old phone book") { activity.tabScreen is PhoneBookFragment }
        // The city cell answers clicks once the user's profile is shown.
        val city = { activity.tabScreen!!.requireView().findViewById<View>(R.id.city) }
        // city is a lambda, so each poll looks the cell up again in whatever tabScreen holds at
        // that moment instead of keeping one view found too early.
        waitUntil(what = "the user's city") { city().hasOnClickListeners() }
        city().performClick()
        // Names are read only after the list fragment is on top, never from the phone book still
        // behind it.
        waitUntil(what = "the city's colleagues") { activity.tabScreen is FilterContactsListFragment }
        // Petrov Sergey is the colleague of city 2, the user's city.
        waitUntil(what = "the colleague of city 2") { "Petrov Sergey" in activity.tabScreen!!.requireView().texts() }
        // The agent of city 1 stays out.
        assertFalse("Agent Test" in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun theOtherAgenciesRealtorsCellListsThemAndOpensOnesCard() {
        val activity = AppStart.signIn("oldagent")
        activity.clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { activity.tabScreen is MenuFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.phoneBook).performClick()
        waitUntil(what = "the old phone book") { activity.tabScreen is PhoneBookFragment }
        // As with the city cell, the realtors cell is found again on every call and clicked only
        // once it has a listener.
        val realtors = { activity.tabScreen!!.requireView().findViewById<View>(R.id.otherAgencyRealtors) }
        waitUntil(what = "the user's city") { realtors().hasOnClickListeners() }
        realtors().performClick()
        // Both conditions share one poll, so the name counts only when it is read from the list
        // fragment itself.
        waitUntil(what = "the realtor of another agency in city 2") {
            activity.tabScreen is FilterContactsListFragment && "Sidorov Ivan" in activity.tabScreen!!.requireView().texts()
        }
        // Sidorov Ivan's card shows his agency, Nevsky Realty, the same agency that PhoneBookTest
        // finds by phone.
        activity.tabScreen!!.requireView().clickText("Sidorov Ivan")
        waitUntil(what = "the realtor's card with his agency") {
            activity.tabScreen is AgentFragment && "Nevsky Realty" in activity.tabScreen!!.requireView().texts()
        }
    }

    /**
     * Finishes the test's activity, while the backend stays up for the other test.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Starts the backend once for both tests, with the same oldagent name that they sign in
        // with.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
