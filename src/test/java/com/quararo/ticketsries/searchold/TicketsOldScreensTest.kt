package com.quararo.ticketsries.searchold

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.later
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.editold.EditTicketFragment
import com.quararo.ticketsries.tabsold.all.AllTicketsFragment
import com.quararo.ticketsries.tabsold.buy.BuyTicketsFragment
import com.quararo.ticketsries.tabsold.lease.LeaseTicketsFragment
import com.quararo.ticketsries.tabsold.mortgage.MortgageTicketsFragment
import com.quararo.ticketsries.tabsold.newtickets.NewTicketsFragment
import com.quararo.ticketsries.tabsold.recommendations.TicketsWithRecommendationsFragment
import com.quararo.ticketsries.tabsold.rent.RentTicketsFragment
import com.quararo.ticketsries.tabsold.sale.SaleTicketsFragment
import com.veltario.uikit.cards.ticket.CardTicketView
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Taps each tab after the first of this old tickets screen, as the user does, and waits until the page of the class
 * paired with it is shown with the ticket of the client paired (with any text, its tickets or its empty state, for "").
 */
internal fun TicketsFragment.showsPages(pages: List<Pair<Class<out Fragment>, String>>) {
    val buttons = requireView().findViewById<ViewGroup>(R.id.tabLayoutButtonsContainer)
    assertEquals(pages.size + 1, buttons.childCount)
    pages.forEachIndexed { index, (page, client) ->
        later()
        buttons.getChildAt(index + 1).performClick()
        waitUntil(what = "the page ${page.simpleName}") {
            childFragmentManager.fragments.any { page.isInstance(it) && it.isResumed && it.view?.texts().orEmpty().any { client in it } }
        }
    }
}

/**
 * The old tickets tab of a user whose city is not a space city: its list from the backend, the card a ticket opens and
 * the editor that its create button opens.
 * x86 only: the start opens the ObjectBox store.
 */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class TicketsOldScreensTest {

    /** Signs in as oldagent, clicks the tickets tab and waits until the list shows the user's open ticket. */
    private fun openTickets(): RootActivity = AppStart.signIn("oldagent").apply {
        clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the old tickets list") { (tabScreen as? TicketsFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it } }
    }

    @Test
    fun theTicketsTabListsTheUsersTicketsFromTheBackend() {
        val activity = openTickets()
        // Another agent's ticket is not the user's.
        assertFalse(activity.tabScreen!!.requireView().texts().any { "Sidorov Oleg" in it })
    }

    @Test
    fun aTicketOfTheListOpensItsOldCard() {
        val activity = openTickets()
        val card = views(activity.tabScreen!!.requireView()).filterIsInstance<CardTicketView>()
            .first { view -> view.texts().any { "Ivanov Ivan" in it } }
        later()
        card.performClick()
        waitUntil(what = "the old ticket card") {
            (activity.tabScreen as? com.quararo.ticketsries.detailedold.DetailedTicketFragment)?.view?.texts().orEmpty()
                .any { "Ivanov Ivan" in it }
        }
        // Beside its client: its number and the count of its comments, from the backend.
        val texts = activity.tabScreen!!.requireView().texts()
        assertTrue(texts.any { "5001" in it })
        assertTrue(texts.contains("1"))
    }

    @Test
    fun aTapOnTheChevronOfATicketOpensItsOldCard() {
        val activity = openTickets()
        val card = views(activity.tabScreen!!.requireView()).filterIsInstance<CardTicketView>()
            .first { view -> view.texts().any { "Ivanov Ivan" in it } }
        val chevron = card.itemRightView.getChildAt(0)
        assertTrue(chevron.width > 0)
        val x = card.itemRightView.left + chevron.left + chevron.width / 2f
        val y = card.itemRightView.top + chevron.top + chevron.height / 2f
        later()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { card.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        waitUntil(what = "the old ticket card") {
            (activity.tabScreen as? com.quararo.ticketsries.detailedold.DetailedTicketFragment)?.view?.texts().orEmpty()
                .any { "Ivanov Ivan" in it }
        }
    }

    @Test
    fun theCreateButtonOpensTheOldEditorWhichOpensTheNewTicket() {
        val activity = openTickets()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.ticketsCreateTicketButton).performClick()
        waitUntil(what = "the old ticket editor") {
            (activity.tabScreen as? EditTicketFragment)?.view?.let { form -> views(form).any { it is TextFieldView } } == true
        }
        val form = activity.tabScreen!!.requireView()
        fun field(hint: Int) = views(form).filterIsInstance<TextFieldView>().first { activity.getString(hint) in it.texts() }
        field(R.string.shared_name).setText("Petr")
        field(R.string.shared_phone).setText("+79001234567")
        form.findViewById<View>(R.id.saveButton).performClick()
        waitUntil(what = "the new ticket's card") {
            (activity.tabScreen as? com.quararo.ticketsries.detailedold.DetailedTicketFragment)?.view?.texts().orEmpty().any { "Petr" in it }
        }
        // Its number, date, status and the type the editor gave it (a sale of a flat by default), by its name.
        assertTrue(activity.tabScreen!!.requireView().texts().any { it.startsWith("No. ") && it.endsWith("${activity.getString(R.string.shared_status_opened)} · Sale") })
    }

    @Test
    fun eachTabOfTheListShowsItsKindOfTickets() {
        val activity = openTickets()
        val tickets = activity.tabScreen as TicketsFragment
        val pages = listOf(
            // The new page lists the tickets of the last month, so what it shows depends on today.
            NewTicketsFragment::class.java to "", TicketsWithRecommendationsFragment::class.java to "Zotov Pavel",
            SaleTicketsFragment::class.java to "Ivanov Ivan", BuyTicketsFragment::class.java to "Smirnova Olga",
            RentTicketsFragment::class.java to "Belova Nina", LeaseTicketsFragment::class.java to "Egorova Vera",
            MortgageTicketsFragment::class.java to "Volkova Maria"
        )
        tickets.showsPages(pages)
        // The lease page holds no sale.
        assertFalse(tickets.childFragmentManager.fragments.single { it is LeaseTicketsFragment }.requireView().texts().any { "Ivanov Ivan" in it })
        // Back on the first page, its status selector shows its status and count again.
        later()
        tickets.requireView().findViewById<ViewGroup>(R.id.tabLayoutButtonsContainer)!!.getChildAt(0).performClick()
        waitUntil(what = "the page AllTicketsFragment") {
            tickets.childFragmentManager.fragments.any { it is AllTicketsFragment && it.isResumed && it.view?.texts().orEmpty().any { "Ivanov Ivan" in it } }
        }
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
