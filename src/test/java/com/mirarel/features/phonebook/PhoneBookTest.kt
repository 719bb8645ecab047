/*
 * Checks the phone book that the menu opens: the favourites preview and full list, the support
 * phone, the city and other-agency lists, the filter by name, the search, and the card's star.
 * Each test signs in, opens the phone book and waits on tabScreen's texts before clicking, because
 * rows appear only once loaded. openPhoneBook and tapStar serve the star test, which goes back to
 * the menu and reopens the phone book to see the saved change. Started intents are read from
 * Robolectric's shadow of the activity.
 */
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
import com.mirarel.features.phonebook.contact.agent.AgentFragment
import com.mirarel.features.phonebook.contactsfilter.ContactsFilterFragment
import com.mirarel.features.phonebook.favoritescontacts.FavoritesContactsFragment
import com.mirarel.features.phonebook.filtercontactslist.FilterContactsListFragment
import com.mirarel.features.phonebook.search.PhoneBookSearchFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.root.RootActivity
import com.mirarel.features.speciallist.SpecialistFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.topbar.TopBarView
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
    fun theFavouritesCountOpensAllTheUsersFavourites() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        // The user has four favourites still in work: the phone book previews three and counts them all.
        val all = activity.getString(R.string.pb_favorites_count, 4)
        waitUntil(what = "the favourites' count") { all in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().clickText(all)
        waitUntil(what = "all the favourites") {
            (activity.tabScreen as? FavoritesContactsFragment)?.view?.texts().orEmpty().containsAll(listOf("Irina Manager", "Zoya Broker"))
        }
    }

    @Test
    fun theSupportRowDialsTheChosenSupportPhone() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { "Irina Manager" in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.click(R.id.support)
        val beeline = activity.getString(R.string.auth_beeline_phone)
        // The sheet is looked up among the shown fragments on every poll and kept, so the click
        // after the wait goes to the instance that showed the phone.
        var sheet: BottomSheetSelectorFragment? = null
        waitUntil(what = "the support phones") {
            sheet = activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()
            beeline in sheet?.view?.texts().orEmpty()
        }
        later()
        sheet!!.requireView().clickText(beeline)
        // peek leaves the intent queued, so nextStartedActivity below still returns this dial
        // intent, whose data is the tel: URI of the phone as shown.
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
        // The name field is the first EditText that edits() finds under the filter's recycler,
        // depth first, so a field added before it would take its place.
        var name: EditText? = null
        waitUntil(what = "the filter's name field") {
            name = (activity.tabScreen as? ContactsFilterFragment)?.view?.findViewById<View>(R.id.recycler)?.edits()?.firstOrNull()
            name != null
        }
        name!!.setText("Oleg")
        // The count of one contact shows before the search button is pressed, so waiting for it
        // makes sure the name has been applied first.
        val one = activity.resources.getQuantityString(R.plurals.plural_show_x_contacts, 1, 1)
        waitUntil(what = "the count of colleagues found") { one in activity.tabScreen!!.requireView().texts() }
        activity.tabScreen!!.click(R.id.searchBtn)
        waitUntil(what = "the colleagues found") { "Oleg Realtor" in (activity.tabScreen as? FilterContactsListFragment)?.view?.texts().orEmpty() }
        // Checked only after the match is listed, so a missing favourite means it was filtered out
        // and not that the list was still loading.
        assertFalse("Irina Manager" in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun anotherAgencysRealtorOpensTheRealtorsCard() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { "Irina Manager" in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.click(R.id.otherAgencyRealtors)
        waitUntil(what = "the other agencies' realtors of the city") {
            "Sidorova Anna" in (activity.tabScreen as? FilterContactsListFragment)?.view?.texts().orEmpty()
        }
        later()
        activity.tabScreen!!.requireView().clickText("Sidorova Anna")
        waitUntil(what = "the realtor's card with the agency") {
            (activity.tabScreen as? AgentFragment)?.view?.texts().orEmpty().containsAll(listOf("Sidorova Anna", "Arbat Homes"))
        }
    }

    @Test
    fun theSearchFindsAnotherAgencysRealtorByName() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { "Irina Manager" in (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty() }
        // The search row's field hands its clicks to its inner container.
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchField).findViewById<View>(R.id.textFieldMainContainer).performClick()
        var field: EditText? = null
        waitUntil(what = "the search field") {
            field = (activity.tabScreen as? PhoneBookSearchFragment)?.view?.findViewById<TopBarView>(R.id.topBar)?.search
            field != null
        }
        // A word that finds no one first: its "nothing found" gives way to the next search's results.
        val nothingFound = { activity.tabScreen!!.requireView().findText(activity.getString(R.string.shared_nothing_found))?.isShown == true }
        field!!.setText("Qwertyzz")
        waitUntil(what = "nothing found") { nothingFound() }
        field!!.setText("ann")
        waitUntil(what = "the realtor found") { "Sidorova Anna" in activity.tabScreen!!.requireView().texts() }
        assertFalse("Irina Manager" in activity.tabScreen!!.requireView().texts())
        // findText giving null or a hidden view both count as gone here, so this proves the
        // earlier "nothing found" no longer shows.
        assertFalse(nothingFound())
    }

    /** Opens the phone book from the menu and waits for the favourites: all of [favourites], none of [others]. */
    private fun RootActivity.openPhoneBook(favourites: List<String>, others: List<String> = emptyList()) {
        openMenu().click(R.id.phoneBook)
        // others defaults to empty, and none() on an empty list is true, so then only the
        // favourites decide; otherwise both conditions must hold on the same poll.
        waitUntil(what = "the favourites $favourites") {
            (tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty().let { it.containsAll(favourites) && others.none { other -> other in it } }
        }
    }

    /** Taps the star of the colleague's card shown and waits until the star is drawn anew (the change is saved). */
    private fun RootActivity.tapStar() {
        // A lambda, so each call reads the card's top bar again and gets its first item view as it
        // is now.
        val star = { (tabScreen as? SpecialistFragment)?.view?.findViewById<TopBarView>(R.id.topBar)?.getItemView(0) }
        waitUntil(what = "the card's star") { star() != null }
        val before = star()
        later()
        before!!.performClick()
        // The comparison is by identity, so the wait ends only when the top bar holds a new item
        // view; a star changed in place would keep it waiting.
        waitUntil(what = "the star drawn anew") { star() !== before }
    }

    @Test
    fun theCardsStarAddsAColleagueToTheFavouritesAndTakesItOff() {
        val activity = AppStart.signIn()
        activity.openPhoneBook(listOf("Irina Manager"), listOf("Oleg Realtor"))
        activity.tabScreen!!.click(R.id.city)
        waitUntil(what = "the city's colleagues") { "Oleg Realtor" in (activity.tabScreen as? FilterContactsListFragment)?.view?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().clickText("Oleg Realtor")
        activity.tapStar()
        // Back to the menu, the phone book opened again lists the colleague among the favourites.
        repeat(3) { activity.onBackPressed(); later() }
        // Reopening from the menu loads the favourites anew; this time both colleagues must be
        // listed.
        activity.openPhoneBook(listOf("Irina Manager", "Oleg Realtor"))
        later()
        activity.tabScreen!!.requireView().clickText("Oleg Realtor")
        activity.tapStar()
        // Two back presses here against three above, since this card was opened straight from the
        // phone book and not through the city list.
        repeat(2) { activity.onBackPressed(); later() }
        // The second tap takes the colleague off again, leaving the favourites as they were; the
        // backend starts once per class, not per test, so the change would otherwise outlive this
        // test.
        activity.openPhoneBook(listOf("Irina Manager"), listOf("Oleg Realtor"))
    }

    /**
     * Walks the view tree depth first and collects every EditText in order; views that are neither
     * groups nor edits add nothing.
     */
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
