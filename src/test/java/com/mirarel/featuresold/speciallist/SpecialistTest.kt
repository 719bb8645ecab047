/*
 * Runs the old path from the menu to a colleague's card and back: menu, phone book, its search by
 * phone, the colleague's card, a tap on the card's star, then back twice to the phone book. The
 * star is the first item of the card's top bar, and it counts as filled once a different view
 * stands in that slot. The test passes when the colleague's name is shown on the phone book screen
 * after returning.
 */
package com.mirarel.featuresold.speciallist

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.mirarel.featuresold.phonebook.search.PhoneBookSearchFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old colleague card, which the old phone book's search opens, and its star that puts the colleague in the phone book's favourites. */
@RunWith(RobolectricTestRunner::class)
class SpecialistTest {

    /**
     * The test checks the whole round trip: starring on the card and seeing the colleague on the
     * phone book screen.
     */
    @Test
    fun theCardsStarPutsTheColleagueInThePhoneBooksFavourites() {
        val activity = AppStart.signIn("oldagent")
        activity.clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { activity.tabScreen is MenuFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.phoneBook).performClick()
        waitUntil(what = "the old phone book") { activity.tabScreen is PhoneBookFragment }
        // The tap goes to the search field's inner textFieldMainContainer, which opens the search
        // screen.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchField).findViewById<View>(R.id.textFieldMainContainer).performClick()
        waitUntil(what = "the phone book search") { activity.tabScreen is PhoneBookSearchFragment }
        // The search runs on the typed phone number, and the wait below holds until a colleague
        // with it is listed.
        activity.tabScreen!!.requireView().findViewById<EditText>(R.id.topBarSearchEditText).setText("0000000001")
        waitUntil(what = "the colleague with that phone") { "Agent Test" in activity.tabScreen!!.requireView().texts() }
        activity.tabScreen!!.requireView().clickText("Agent Test")
        // Both the screen type and the name are checked, so the card has loaded its colleague
        // before the star is used.
        waitUntil(what = "the colleague's card") { activity.tabScreen is SpecialistFragment && "Agent Test" in activity.tabScreen!!.requireView().texts() }
        // The container is read once and kept, so the wait can see its first child being replaced.
        val items = activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer)
        // apply clicks the star and still returns it, keeping the old view for the identity check
        // below.
        val star = items.getChildAt(0).apply { performClick() }
        // Once the backend has stored the favourite, the card shows the filled star in its place.
        waitUntil(what = "the filled star") { items.getChildAt(0) !== star }
        // The card's navigation icon returns to the search screen.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topBarNavigationIcon).performClick()
        waitUntil(what = "the search") { activity.tabScreen is PhoneBookSearchFragment }
        // The search's own navigation icon then returns to the phone book.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topBarSearchNavigationIcon).performClick()
        // The phone book must be current and show "Agent Test", which is where the favourite is
        // expected to appear.
        waitUntil(what = "the colleague in the phone book's favourites") {
            activity.tabScreen is PhoneBookFragment && "Agent Test" in activity.tabScreen!!.requireView().texts()
        }
    }

    /**
     * Called after each test, even a failed one.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Starts one backend as "oldagent" before the class's tests.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        // Stops it once all the class's tests have run.
        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
