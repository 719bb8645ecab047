package com.mirarel.features.bottomtabs

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.mirarel.AppStart
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.intenthandler.IntentHandlerFragment
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.features.phonebook.PhoneBookFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.features.trafficlight.TrafficLightFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.calendar.calendar.CalendarFragment
import com.quararo.ticketsries.comments.TicketCommentsFragment
import com.quararo.ticketsries.detailed.DetailedTicketFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bottom tabs of a space city's user: back goes to the tab opened before, and a link that reaches the running
 * program, as a launcher shortcut does, selects the tab that it names and opens its screen there; a link to a ticket
 * opens the user's ticket card, or tells that it is not found, and one to a new complex or an object opens its card; a ticket's
 * status push opens the ticket's card, and its comment push the card with the comments over it.
 */
@RunWith(RobolectricTestRunner::class)
class BottomTabsTest {

    private val RootActivity.currentTab get() = (shown as BottomTabsFragment).getCurrentTabFragment()?.tag

    /** The platform hands the running program a new intent, as it does for a tapped link or push. */
    private fun RootActivity.receive(intent: Intent) =
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(this, intent)

    @Test
    fun backFromTheMenuTabReturnsToTheFirstTabAndDropsTheMenuTab() {
        val activity = AppStart.signIn()
        val first = activity.currentTab
        activity.openMenu()
        activity.onBackPressed()
        waitUntil(what = "the first tab") { activity.currentTab == first }
        assertNull((activity.shown as BottomTabsFragment).childFragmentManager.findFragmentByTag(BottomTabs.MENU.name))
    }

    @Test
    fun aTrafficLightLinkOpensTheTrafficLightInTheMenuTab() {
        val activity = AppStart.signIn()
        activity.receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://crm.example/trafficlight")))
        waitUntil(what = "the traffic light in the menu tab") {
            activity.currentTab == BottomTabs.MENU.name && activity.tabScreen is TrafficLightFragment
        }
    }

    @Test
    fun thePhoneBookShortcutOpensThePhoneBookInTheMenuTab() {
        val activity = AppStart.signIn()
        activity.receive(Intent("SHORTCUT_PHONE_BOOK"))
        waitUntil(what = "the phone book in the menu tab") {
            activity.currentTab == BottomTabs.MENU.name && activity.tabScreen is PhoneBookFragment
        }
    }

    @Test
    fun aCalendarReminderPushSelectsTheCalendarTab() {
        val activity = AppStart.signIn()
        // A tapped push opens the launch intent with the message's extras (NotificationSender).
        activity.receive(Intent(Intent.ACTION_MAIN).putExtra("action", "fcmCalendarEventReminder"))
        waitUntil(what = "the calendar tab") { activity.currentTab == BottomTabs.CALENDAR.name }
        // Its events load in the background: let them show before the test ends.
        waitUntil(what = "the user's events") { (activity.tabScreen as? CalendarFragment)?.view?.texts()?.contains("Sales meeting") == true }
    }

    @Test
    fun aTicketLinkOpensTheUsersTicketCard() {
        val activity = AppStart.signIn()
        activity.receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://crm.example/ticket/5001")))
        waitUntil(what = "the ticket's card") {
            activity.shownFragments().any { it is DetailedTicketFragment && it.requireView().texts().any { text -> "No. 5001" in text } }
        }
    }

    @Test
    fun aLinkToATicketThatTheUserDoesNotHoldTellsItIsNotFound() {
        val activity = AppStart.signIn()
        activity.receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://crm.example/ticket/9999")))
        val notFound = activity.getString(R.string.ticket_not_found)
        waitUntil(what = "the link's error") { (activity.shown as? IntentHandlerFragment)?.view?.texts().orEmpty().contains(notFound) }
    }

    @Test
    fun aNewComplexLinkOpensTheComplexsCard() {
        val activity = AppStart.signIn()
        activity.receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://crm.example/zastr/jk/river-towers-11")))
        waitUntil(what = "the complex's card") {
            activity.shownFragments().any { it is NewComplexFragment && it.requireView().texts().any { text -> "River Towers" in text } }
        }
    }

    @Test
    fun aNewComplexLinkWithNothingAfterItsPathTellsNothingIsFound() {
        val activity = AppStart.signIn()
        // The complexes' path with no complex named in it (its segments are only "zastr" and "jk").
        activity.receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://crm.example/zastr/jk/")))
        val nothingFound = listOf(activity.getString(R.string.shared_nothing_found), activity.getString(R.string.deeplink_no_apartments_for_sale))
        waitUntil(what = "the link's error") { (activity.shown as? IntentHandlerFragment)?.view?.texts().orEmpty().containsAll(nothingFound) }
    }

    @Test
    fun aTicketStatusPushOpensTheTicketsCard() {
        val activity = AppStart.signIn()
        activity.receive(Intent(Intent.ACTION_MAIN).putExtra("action", "fcmTicketStatusChanged").putExtra("info", "{\"ticket_id\":\"5001\"}"))
        waitUntil(what = "the ticket's card") {
            activity.shownFragments().any { it is DetailedTicketFragment && it.requireView().texts().any { text -> "No. 5001" in text } }
        }
    }

    @Test
    fun aTicketCommentPushOpensTheTicketsCardWithItsComments() {
        val activity = AppStart.signIn()
        // The push's handler learns the ticket's type from the Ries API's list: 5003 is agent's there as in the Space API.
        activity.receive(Intent(Intent.ACTION_MAIN).putExtra("action", "fcmTicketCommented").putExtra("info", "{\"ticket_id\":\"5003\"}"))
        waitUntil(what = "the ticket's comments over its card") {
            activity.shownFragments().run { any { it is DetailedTicketFragment } && any { it is TicketCommentsFragment } }
        }
    }

    @Test
    fun anObjectLinkOpensTheObjectsCard() {
        val activity = AppStart.signIn()
        activity.receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://crm.example/object/1/ticket/7001")))
        waitUntil(what = "the object's card") {
            activity.shownFragments().any { it is EstateFragment && "Lenina 1" in it.requireView().texts() }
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
